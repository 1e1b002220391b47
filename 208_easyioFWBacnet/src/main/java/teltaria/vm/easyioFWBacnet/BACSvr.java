/*
 * Static wrappers around native library calls made through Lib_n.CallFunc with fixed function
 * numbers. Each wrapper loads its arguments into a shared static parameter block, usually
 * params_server, then makes the call and reads the results back from the same block. Because the
 * blocks are shared, each call overwrites the previous results, and results must be read before
 * the next call. For example, updateStatus reads params_server.i3 right after isServerError.
 * Function 71 is a query whose addr selects the field: 1 is the status word, 2 the firmware
 * revision, 3 the application version and 4 the protocol version.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Sys;

/**
 * BAC server library
 */
public class BACSvr {
    /**
     * Shared argument and result blocks; _sInit must initialize them before any wrapper is used.
     */
    static public Param_BACnet params_server = new Param_BACnet();
    static public Param_BACnet_AV params_AV = new Param_BACnet_AV();
    static public Param_BACnet_BV params_BV = new Param_BACnet_BV();
    
    static public int BACNET_SERVER_START;
    static public int BACNET_SERVER_STOP;
    static public int BACNET_SERVER_ENABLE;
    static public int BACNET_SERVER_GET_VERSION;
    static public int BACNET_SERVER_SET_LOCAL_DEVICE;
    static public int BACNET_SERVER_GET_BV;
    static public int BACNET_SERVER_SET_BV;
    static public int BACNET_SERVER_GET_AV;
    static public int BACNET_SERVER_SET_AV;
    static public int BACNET_SERVER_REG_POINT;
    static public int BACNET_SERVER_GETOBJNAME;
    static public int BACNET_POINTTYPE_BV; 
    static public int BACNET_POINTTYPE_AV;
    static public int BACNET_SERVER_SET_BVPRIO;
    static public int BACNET_SERVER_GET_BVPRIO;
    static public int BACNET_SERVER_SET_BVDEFAULT;
    static public int BACNET_SERVER_GET_BVDEFAULT;
    static public int BACNET_SERVER_SET_BVOUTOFSVC;
    static public int BACNET_SERVER_GET_BVOUTOFSVC;
    static public int BACNET_SERVER_SET_AVPRIO;
    static public int BACNET_SERVER_GET_AVPRIO;
    static public int BACNET_SERVER_SET_AVDEFAULT;
    static public int BACNET_SERVER_GET_AVDEFAULT;
    static public int BACNET_SERVER_SET_AVOUTOFSVC;
    static public int BACNET_SERVER_GET_AVOUTOFSVC;
    static public int BACNET_SERVER_MSTP_ENABLE;
    static public int BACNET_SERVER_GET_PARAMS;
    static public int BACNET_SERVER_GET_POINT_BV;
    static public int BACNET_SERVER_GET_POINT_AV;
    static public int BACNET_SERVER_UPDATELOCALDEVICE;
    static public int BACNET_SERVER_GETCOMMLOST;
    static public int BACNET_SERVER_SETCOMMTIMEOUT;
    static public int BACNET_SERVER_SETPARAMS;
    static public int PARAMS_STATUS;
    static public int PARAMS_FWVER;
    static public int PARAMS_APPVER;
    static public int PARAMS_PROTOCOLVER;
    
    static public int BAC_BACSERVER_RUN;
    static public int BAC_BACSERVER_ERROR;
    
    static public int SETPARAM_POINT_CNT;
    static public int BAC_ERR_OBJID;
    static public int BAC_ERR_OBJNAME;
    static public int BAC_ERR_SAMENET;

public void _iInit()
{
}

static public  void _sInit()
{
params_server._iInit();
params_AV._iInit();
params_BV._iInit();
}


static public int start(){
    // Returns the native result code; stop(), by contrast, always returns 0 whatever the call
    // reports.
    Lib_n.CallFunc(47,params_server, Sys.context);
    return params_server.res;
}

static public int stop(){
    Lib_n.CallFunc(48,params_server, Sys.context);
    return 0;
}
/**
 * Passes i0 through unchanged, whereas enableBacnetSvr sends the same function 49 with command 3
 * or 2.
 */
static public int enable(int i0){
    params_server.i0 = i0;
    Lib_n.CallFunc(49, params_server, Sys.context);
    return params_server.res;
}




static public  StrRef getFWRevision(){
    // A nonzero res from the query makes the getter return KitConst.str5 instead of strValue; the
    // other string getters follow the same pattern.
    params_server.addr = 2;
    Lib_n.CallFunc(71, params_server, Sys.context);
    if(params_server.res != 0){//error
        return KitConst.str5;
    }
    
    return params_server.strValue;
}

static public  StrRef getProtocolVersion(){
    params_server.addr = 4;
    Lib_n.CallFunc(71, params_server, Sys.context);
    if(params_server.res != 0){//error
        return KitConst.str5;
    }
    
    return params_server.strValue;
}

static public  StrRef getApplicationVersion(){
    params_server.addr = 3;
    Lib_n.CallFunc(71, params_server, Sys.context);
    if(params_server.res != 0){//error
        return KitConst.str5;
    }
    
    return params_server.strValue;
}

static public  int enableBacnetSvr(byte enable){
    // Maps a nonzero flag to command 3 (on) and zero to command 2 (off).
    params_server.i0 = enable != 0 ? 3 : 2;
    Lib_n.CallFunc(49,params_server, Sys.context);
    return params_server.res;
}

static public  byte isServerRun(){
    params_server.addr = 1;
    Lib_n.CallFunc(71, params_server, Sys.context);
    
    // run flag in the status word
    return (byte)((params_server.i0 & 0x100) != 256 ? 0 : 1);
}

static public   byte isServerError(){
    params_server.addr = 1;
    Lib_n.CallFunc(71, params_server, Sys.context);
    
    // error flag in the status word
    return (byte)((params_server.i0 & 0x10000000) != 268435456 ? 0 : 1);
}


static public  StrRef getVersion(){
    Lib_n.CallFunc(50,params_server, Sys.context);
    if(params_server.res != 0){//error
        return KitConst.str5;
    }
    
    return params_server.strValue;
}

static public  int setLocalDevice(int devId, StrRef devName){
    params_server.i0 = devId;
    // Stores the caller's name reference in params_server.strValue rather than copying its
    // characters.
    params_server.strValue = devName;
    Lib_n.CallFunc(51, params_server, Sys.context);
    return params_server.res;
}

static public  byte getBV(int instance){
    params_server.addr = instance;
    Lib_n.CallFunc(52,params_server, Sys.context);

    // Any nonzero native result reads as 1.
    return (byte)(params_server.res == 0 ? 0 : 1);
}

static public  int setBV(int instance,int value){
    params_server.addr = instance;
    params_server.i0 = value;
    Lib_n.CallFunc(53,params_server, Sys.context);
    return params_server.res;
}

static public  float getAV(int instance){
    params_server.addr = instance;
    Lib_n.CallFunc(54,params_server, Sys.context);
    return params_server.f0;
}

static public  int setAV(int instance,float value){
    params_server.addr = instance;
    params_server.f0 = value;
    Lib_n.CallFunc(55,params_server, Sys.context);
    return params_server.res;
}

static public  int regPoint(int instance, int pontType, StrRef name){
    params_server.addr = instance;
    params_server.strValue = name;
    params_server.i0 = pontType;
    Lib_n.CallFunc(56,params_server, Sys.context);

    return params_server.res;
}

static public  StrRef getObjName(int objType,int instance){
    params_server.addr = objType;
    params_server.i0 = instance;
    Lib_n.CallFunc(57,params_server, Sys.context);
    
    if(params_server.res != 0){//error
        return KitConst.str5;
    }
    
    return params_server.strValue;
}

static public  int setBVPriority(int instance,int value,int priority){
    params_server.addr = instance;
    params_server.i0 = value;
    params_server.i1 = priority;

    Lib_n.CallFunc(58,params_server, Sys.context);
    
    
    return  params_server.res;
}

static public  byte getBVPriority(int instance,int priority){
    params_server.addr = instance;
    params_server.i0 = priority;
    Lib_n.CallFunc(59,params_server, Sys.context);

    // Three-way result: 2 is passed through, 0 stays 0, and any other value becomes 1; intToBool
    // applies the same mapping.
    if(params_server.res == 2){
        return (byte)2;
    }else if(params_server.res == 0){
        return 0;
    }

    return (byte)1;
}

static public  int setBVDefault(int instance,int value){
    params_server.addr = instance;
    params_server.i0 = value;
    Lib_n.CallFunc(60, params_server, Sys.context);
    return  params_server.res;
}

static public  byte getBVDefault(int instance){
    params_server.addr = instance;
    Lib_n.CallFunc(61, params_server, Sys.context);
    return  (byte)(params_server.res == 0 ? 0 : 1);
}

static public  int setBVOutofService(int instance,int value){
    params_server.addr = instance;
    params_server.i0 = value;
    Lib_n.CallFunc(62, params_server, Sys.context);
    return params_server.res;
}

static public  byte getBVOutofService(int instance){
    params_server.addr = instance;
    Lib_n.CallFunc(63, params_server, Sys.context);
    return (byte)(params_server.res == 0 ? 0 : 1);
}

/**
 * The argument order is (instance, priority, value), unlike setBVPriority's (instance, value,
 * priority); priority goes in i0 and the value in f0.
 */
static public  int setAVPriority(int instance,int priority,float value){
    params_server.addr = instance;
    params_server.i0 = priority;
    params_server.f0 = value;
    Lib_n.CallFunc(64,params_server, Sys.context);
    return params_server.res;
}

static public  float getAVPriority(int instance,int priority){
    params_server.addr = instance;
    params_server.i0 = priority;
    Lib_n.CallFunc(65,params_server, Sys.context);
    return params_server.f0;
}

static public  int setAVDefault(int instance,float value){
    params_server.addr = instance;
    params_server.f0 = value;
    Lib_n.CallFunc(66, params_server, Sys.context);
    return params_server.res;
}

static public  float getAVDefault(int instance){
    params_server.addr = instance;
    Lib_n.CallFunc(67, params_server, Sys.context);
    return params_server.f0;
}

static public  int setAVOutofService(int instance,int value){
    params_server.addr = instance;
    params_server.i0 = value;
    Lib_n.CallFunc(68, params_server, Sys.context);
    return params_server.res;
}

static public  byte getAVOutofService(int instance){
    params_server.addr = instance;
    Lib_n.CallFunc(69, params_server, Sys.context);
    return (byte)(params_server.res == 0 ? 0 : 1);
}

static public  int mstpEnable(int enable, int baudIndex, int mac){
    params_server.i0 = enable;
    // Indices 0, 1 and 2 select 9600, 19200 and 38400 baud. Any other index leaves i1 holding
    // whatever the previous call put there.
    switch(baudIndex){
        case 0:
            params_server.i1 = 9600;
            break;
        case 1:
            params_server.i1 = 19200;
            break;
        case 2:
            params_server.i1 = 38400;
            break;
    }
    
    params_server.i2 = mac;
    Lib_n.CallFunc(70,params_server, Sys.context);
    return params_server.res;
}

static public  int getPointBV(int instance){
    // Uses the separate params_BV block, so the point data stays there and CallFunc's return value
    // is passed back directly.
    params_BV.instNumber = instance;
    return Lib_n.CallFunc(72,params_BV, Sys.context);
}

static public  int getPointAV(int instance){
    params_AV.instNumber = instance;
    return Lib_n.CallFunc(73,params_AV, Sys.context);
}
static public byte intToBool(int value){
    if(value == 2){
        return 2;
    }else if(value == 0){        
        return 0;
    }

    return 1;
}

static public  int updateLocalDevice(){
    // Fills params_server, from which updateStatus reads the device id in i0 and the name in
    // strValue.
    return Lib_n.CallFunc(74,params_server, Sys.context);
}
static public  byte getSvrCommLost(){
    // A CallFunc return of -1 is reported as not lost; otherwise the result is 1 only when res is
    // exactly 1.
    if(Lib_n.CallFunc(75,params_server, Sys.context) == -1){
        return 0;
    }else{
        return (byte)(params_server.res == 1 ? 1 : 0);
    }
}

/**
 * Expects milliseconds, as passed by BACServerNetwork.changed().
 */
static public  int setSvrCommTimeout(int timeout){
    params_server.i0 = timeout;
    return Lib_n.CallFunc(76,params_server, Sys.context);
}

static public  int setPointCount(int maxAv,int maxBv, int maxCal, int maxSchA, int maxSchB){
    // Function 146 with addr 1 carries the limits in i0 to i4 in the order AV, BV, Cal, SchA,
    // SchB. Note that Cal comes before the schedule counts.
    params_server.addr = 1;
    params_server.i0 = maxAv;
    params_server.i1 = maxBv;
    params_server.i2 = maxCal;
    params_server.i3 = maxSchA;
    params_server.i4 = maxSchB;
    return Lib_n.CallFunc(146,params_server, Sys.context);
}
}
