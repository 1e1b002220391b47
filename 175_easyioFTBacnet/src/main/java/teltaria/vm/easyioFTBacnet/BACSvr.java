/*
 * Bridges the component code to the native BACnet server library through static calls. Each method
 * writes its inputs into a shared static parameter block, calls Lib_n.CallFunc with a fixed
 * function number, and reads the answer back from the same block. Server and device calls use
 * params_server, while the per-point reads use params_AV and params_BV. Because the blocks are
 * shared and static, a result has to be read before the next call overwrites it, and _sInit must
 * have initialized all three blocks before any call. Function 64 is a query whose addr field
 * selects status, firmware, application or protocol version.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFT.Lib_n;
import teltaria.vm.sys.Sys;

public class BACSvr
{

  public static int BACNET_SERVER_START;
  public static int BACNET_SERVER_STOP;
  public static int BACNET_SERVER_ENABLE;
  public static int BACNET_SERVER_GET_VERSION;
  public static int BACNET_SERVER_SET_LOCAL_DEVICE;
  public static int BACNET_SERVER_GET_BV;
  public static int BACNET_SERVER_SET_BV;
  public static int BACNET_SERVER_GET_AV;
  public static int BACNET_SERVER_SET_AV;
  public static int BACNET_SERVER_REG_POINT;
  public static int BACNET_SERVER_GETOBJNAME;
  public static int BACNET_SERVER_SET_BVPRIO;
  public static int BACNET_SERVER_GET_BVPRIO;
  public static int BACNET_SERVER_SET_BVDEFAULT;
  public static int BACNET_SERVER_GET_BVDEFAULT;
  public static int BACNET_SERVER_SET_BVOUTOFSVC;
  public static int BACNET_SERVER_GET_BVOUTOFSVC;
  public static int BACNET_SERVER_SET_AVPRIO;
  public static int BACNET_SERVER_GET_AVPRIO;
  public static int BACNET_SERVER_SET_AVDEFAULT;
  public static int BACNET_SERVER_GET_AVDEFAULT;
  public static int BACNET_SERVER_SET_AVOUTOFSVC;
  public static int BACNET_SERVER_GET_AVOUTOFSVC;
  public static int BACNET_SERVER_MSTP_ENABLE;
  public static int BACNET_SERVER_GET_PARAMS;
  public static int BACNET_SERVER_GET_POINT_BV;
  public static int BACNET_SERVER_GET_POINT_AV;
  public static int BACNET_SERVER_UPDATELOCALDEVICE;
  public static int BACNET_SERVER_GETCOMMLOST;
  public static int BACNET_SERVER_SETCOMMTIMEOUT;

  public static int BACNET_POINTTYPE_BV;
  public static int BACNET_POINTTYPE_AV;

  public static int PARAMS_STATUS;
  public static int PARAMS_FWVER;
  public static int PARAMS_APPVER;
  public static int PARAMS_PROTOCOLVER;
  public static int BAC_BACSERVER_RUN;
  public static int BAC_BACSERVER_ERROR;
  public static int BAC_ERR_OBJID;
  public static int BAC_ERR_OBJNAME;
  public static int BAC_ERR_SAMENET;


  /**
   * Shared in/out block for server calls: inputs go in addr, i0 to i2, f0 and strValue, and
   * results come back in res, i0, i3, f0 or strValue depending on the function.
   */
  public static Param_BACnet params_server = new Param_BACnet();
  public static Param_BACnet_AV params_AV = new Param_BACnet_AV();
  public static Param_BACnet_BV params_BV = new Param_BACnet_BV();



  public static int start() {
    // Returns the res code the native call left in the block.
    Lib_n.CallFunc(40, params_server,Sys.context);
    return params_server.res;
  }

  public static int stop() {
    Lib_n.CallFunc(41, params_server,Sys.context);
    // Always returns 0; the native stop's result is not reported.
    return 0;
  }

  /**
   * Passes the caller's value unchanged as i0, unlike enableBacnetSvr, which maps its flag to 3 or
   * 2 before calling the same function 42.
   */
  public static int enable(int enable) {
    params_server.i0 = enable;
    Lib_n.CallFunc(42, params_server,Sys.context);
    return params_server.res;
  }

  public static StrRef getFWRevision() {
    params_server.addr = 2;  // firmware version
    Lib_n.CallFunc(64, params_server,Sys.context);
    // A nonzero res returns the fallback string KitConst.str5; on success the returned reference
    // is the block's own strValue, which BACServerNetwork copies at once.
    if ((params_server.res == 0 ? 0 : 1) != 0) {
      return KitConst.str5;
    }
    else {
      return params_server.strValue;
    }
  }

  public static StrRef getProtocolVersion() {
    params_server.addr = 4;  // protocol version
    Lib_n.CallFunc(64, params_server,Sys.context);
    if ((params_server.res == 0 ? 0 : 1) != 0) {
      return KitConst.str5;
    }
    else {
      return params_server.strValue;
    }
  }

  public static StrRef getApplicationVersion() {
    params_server.addr = 3;  // application version
    Lib_n.CallFunc(64, params_server,Sys.context);
    if ((params_server.res == 0 ? 0 : 1) != 0) {
      return KitConst.str5;
    }
    else {
      return params_server.strValue;
    }
  }

  public static int enableBacnetSvr(byte enable) {
    // A nonzero flag sends 3 and zero sends 2.
    if (enable != 0) { params_server.i0 = 3; } else { params_server.i0 = 2; }
    Lib_n.CallFunc(42, params_server,Sys.context);
    return params_server.res;
  }

  public static byte isServerRun() {
    params_server.addr = 1;  // status
    Lib_n.CallFunc(64, params_server,Sys.context);
    // Run state is bit 0x100 of the status word, so a status of 0x10000100 reads both as running
    // and as in error.
    if (((params_server.i0 & 0x100) != 256 ? 0 : 1) != 0) { return (byte)1; } else { return (byte)0; }
  }

  public static byte isServerError() {
    params_server.addr = 1;  // status
    Lib_n.CallFunc(64, params_server,Sys.context);
    // Error state is bit 0x10000000; after this call BACServerNetwork reads i3 of the block as the
    // error id.
    if (((params_server.i0 & 0x10000000) != 268435456 ? 0 : 1) != 0) { return (byte)1; } else { return (byte)0; }
  }

  public static StrRef getVersion() {
    Lib_n.CallFunc(43, params_server,Sys.context);
    if ((params_server.res == 0 ? 0 : 1) != 0) {
      return KitConst.str5;
    }
    else {
      return params_server.strValue;
    }
  }

  public static int setLocalDevice(int objectId, StrRef serverName) {
    params_server.i0 = objectId;
    // Stores the caller's StrRef in the shared block, replacing whatever strValue an earlier query
    // left there.
    params_server.strValue = serverName;
    Lib_n.CallFunc(44, params_server,Sys.context);
    return params_server.res;
  }

  public static byte getBV(int inst) {
    params_server.addr = inst;
    Lib_n.CallFunc(45, params_server,Sys.context);
    // Any nonzero res reads as 1.
    if ((params_server.res != 0 ? 0 : 1) != 0) { return (byte)0; } else { return (byte)1; }
  }

  public static int setBV(int inst, int value) {
    params_server.addr = inst;
    params_server.i0 = value;
    Lib_n.CallFunc(46, params_server,Sys.context);
    return params_server.res;
  }

  public static float getAV(int inst) {
    params_server.addr = inst;
    Lib_n.CallFunc(47, params_server,Sys.context);
    return params_server.f0;
  }

  public static int setAV(int inst, float value) {
    params_server.addr = inst;
    params_server.f0 = value;
    Lib_n.CallFunc(48, params_server,Sys.context);
    return params_server.res;
  }

  /**
   * Here addr carries the object type and i0 the instance number, the reverse of the
   * instance-in-addr layout used by the priority, default and out-of-service calls.
   */
  public static int regPoint(int objType, int instNo, StrRef objName) {
    params_server.addr = objType;
    params_server.strValue = objName;
    params_server.i0 = instNo;
    Lib_n.CallFunc(49, params_server,Sys.context);
    return params_server.res;
  }

  public static StrRef getObjName(int objType, int instNo) {
    params_server.addr = objType;
    params_server.i0 = instNo;
    Lib_n.CallFunc(50, params_server,Sys.context);
    if ((params_server.res == 0 ? 0 : 1) != 0) {
      return KitConst.str5;
    }
    else {
      return params_server.strValue;
    }
  }

  public static int setBVPriority(int instNo, int prio, int val) {
    params_server.addr = instNo;
    params_server.i0 = prio;
    params_server.i1 = val;
    Lib_n.CallFunc(51, params_server,Sys.context);
    return params_server.res;
  }

  public static byte getBVPriority(int instNo, int prio) {
    params_server.addr = instNo;
    params_server.i0 = prio;
    Lib_n.CallFunc(52, params_server,Sys.context);
    // A res of 2 passes through as a third value distinct from 0 and 1; any other nonzero res
    // reads as 1.
    if ((params_server.res != 2 ? 0 : 1) != 0) { return 2; }
    if ((params_server.res != 0 ? 0 : 1) != 0) { return (byte)0; } else { return (byte)1; }
  }

  public static int setBVDefault(int instNo, int val) {
    params_server.addr = instNo;
    params_server.i0 = val;
    Lib_n.CallFunc(53, params_server,Sys.context);
    return params_server.res;
  }

  public static byte getBVDefault(int instNo) {
    params_server.addr = instNo;
    Lib_n.CallFunc(54, params_server,Sys.context);
    if ((params_server.res != 0 ? 0 : 1) != 0) { return (byte)0; } else { return (byte)1; }
  }

  public static int setBVOutofService(int instNo, int val) {
    params_server.addr = instNo;
    params_server.i0 = val;
    Lib_n.CallFunc(55, params_server,Sys.context);
    return params_server.res;
  }

  public static byte getBVOutofService(int instNo) {
    params_server.addr = instNo;
    Lib_n.CallFunc(56, params_server,Sys.context);
    if ((params_server.res != 0 ? 0 : 1) != 0) { return (byte)0; } else { return (byte)1; }

  }

  public static int setAVPriority(int instNo, int prio, float val) {
    params_server.addr = instNo;
    params_server.i0 = prio;
    params_server.f0 = val;
    Lib_n.CallFunc(57, params_server,Sys.context);
    return params_server.res;
  }

  public static float getAVPriority(int instNo, int prio) {
    params_server.addr = instNo;
    params_server.i0 = prio;
    Lib_n.CallFunc(58, params_server,Sys.context);
    // Returns f0 as left by the call; res is not consulted.
    return params_server.f0;
  }

  public static int setAVDefault(int instNo, float val) {
    params_server.addr = instNo;
    params_server.f0 = val;
    Lib_n.CallFunc(59, params_server,Sys.context);
    return params_server.res;
  }

  public static float getAVDefault(int instNo) {
    params_server.addr = instNo;
    Lib_n.CallFunc(60, params_server,Sys.context);
    return params_server.f0;
  }

  public static int setAVOutofService(int instNo, int val) {
    params_server.addr = instNo;
    params_server.i0 = val;
    Lib_n.CallFunc(61, params_server,Sys.context);
    return params_server.res;
  }

  public static byte getAVOutofService(int instNo) {
    params_server.addr = instNo;
    Lib_n.CallFunc(62, params_server,Sys.context);
    if ((params_server.res != 0 ? 0 : 1) != 0) { return (byte)0; } else { return (byte)1; }
  }

  /**
   * baudrate is an index where 0, 1 and 2 give 9600, 19200 and 38400; any other index leaves i1
   * holding the value from the previous call.
   */
  public static int mstpEnable(int enable, int baudrate, int maxMaster) {
    params_server.i0 = enable;
    switch (baudrate) {
      case 0: {
        params_server.i1 = 9600;
        break;
      }
      case 1: {
        params_server.i1 = 19200;
        break;
      }
      case 2: {
        params_server.i1 = 38400;
        break;
      }
    }
    params_server.i2 = maxMaster;
    Lib_n.CallFunc(63, params_server,Sys.context);
    return params_server.res;
  }

  public static int getPointBV(int inst) {
    // Point reads use their own blocks and return the CallFunc result directly rather than res.
    params_BV.instNumber = inst;
    return Lib_n.CallFunc(65, params_BV,Sys.context);
  }

  public static int getPointAV(int inst) {
    params_AV.instNumber = inst;
    return Lib_n.CallFunc(66, params_AV,Sys.context);
  }

  /**
   * Same three-way mapping as getBVPriority: 2 stays 2, 0 gives 0 and any other value gives 1.
   */
  public static byte intToBool(int i) {
    if ((i != 2 ? 0 : 1) != 0) { return 2; }
    if ((i != 0 ? 0 : 1) != 0) { return (byte)0; } else { return (byte)1; }

  }

  public static int updateLocalDevice() {
    // Fills the block with the device identity, from which BACServerNetwork takes strValue as the
    // name and i0 as the object id.
    return Lib_n.CallFunc(67, params_server,Sys.context);
  }

  public static byte getSvrCommLost() {
    // A CallFunc result of -1 reads as not lost; otherwise the flag is 1 only when res is exactly
    // 1.
    if ((Lib_n.CallFunc(68, params_server,Sys.context) == -1 ? 0 : 1) != 0) {
      if ((params_server.res != 1 ? 0 : 1) != 0) {
        return (byte)1;
      } else {
        return (byte)0;
      }
    } else {
      return (byte)0;
    }
  }

  public static int setSvrCommTimeout(int timeoutMS) {
    params_server.i0 = timeoutMS;
    // Returns the CallFunc result, not res; BACServerNetwork passes its seconds value times 1000.
    return Lib_n.CallFunc(69, params_server,Sys.context);
  }

  public void _iInit() {
    return;
  }

  /**
   * Must run before any method above, since each of them writes into these blocks.
   */
  public static void _sInit() {
    params_server._iInit();
    params_AV._iInit();
    params_BV._iInit();
  }

}
