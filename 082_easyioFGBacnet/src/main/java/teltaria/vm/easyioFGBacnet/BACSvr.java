/*
 * Wraps a native call interface for a BACnet server. Each static method stores its arguments in
 * fields of a shared parameter object, passes a fixed method number with that object and
 * Sys.context to Lib_n.CallFunc, and reads the outcome back from the same object's fields. Most
 * calls go through params_server, so its addr, i0, i1, i2, f0 and strValue keep whatever the last
 * call left in them, and a result must be read before the next call overwrites it. String getters
 * return strValue when res is 0 and KitConst.str5 otherwise. The point getters near the end use
 * the separate AV and BV parameter objects, and _sInit runs _iInit on all three objects.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class BACSvr
{
  public BACSvr() {}
  
  // Instance of structure used by all methods
  public static Param_BACnet params_server = new Param_BACnet();
  /**
   * Only getPointAV uses this object; it carries instNumber rather than the addr field of
   * params_server.
   */
  public static Param_BACnet_AV  params_AV = new Param_BACnet_AV();
  /**
   * Only getPointBV uses this object, filled the same way as params_AV.
   */
  public static Param_BACnet_BV  params_BV = new Param_BACnet_BV();
  
  
  /**
   * No inputs are set, so params_server is passed with whatever fields earlier calls left, and its
   * res is returned.
   */
  public static int start()
  {
    // method
    final int method = 147;
    
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    return params_server.res;
    
  }
  
  public static int stop()
  {
    // method
    final int method = 148;
    
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // Always reports 0, whatever params_server.res holds after the call.
    return 0;
    
  }
  
  /**
   * Shares method 149 with enableBacnetSvr but passes the caller's value straight into i0 instead
   * of mapping it.
   */
  public static int enable(int i)
  {
    // method
    final int method = 149;
    
    // set params
    params_server.i0 = i;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    return params_server.res;
    
  }
  
  /**
   * Method 232 also serves getProtocolVersion, getApplicationVersion, isServerRun and
   * isServerError; addr selects what is read, here 2.
   */
  public static StrRef getFWRevision()
  {
    // method
    final int method = 232;
    
    // set params
    params_server.addr = 2;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // On success the caller gets whatever StrRef params_server.strValue holds at that moment, not
    // a separate copy made here.
    if (!(params_server.res == 0))
    {
      // error
      return KitConst.str5;
    }
    else
    {
      // success
      return params_server.strValue;
    }
    
  }
  
  /**
   * Same read as getFWRevision, selected with addr 4.
   */
  public static StrRef getProtocolVersion()
  {
    // method
    final int method = 232;
    
    // set params
    params_server.addr = 4;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    if (!(params_server.res == 0))
    {
      // error
      return KitConst.str5;
    }
    else
    {
      // success
      return params_server.strValue;
    }
    
  }
  
  /**
   * Same read as getFWRevision, selected with addr 3.
   */
  public static StrRef getApplicationVersion()
  {
    // method
    final int method = 232;
    
    // set params
    params_server.addr = 3;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    if (!(params_server.res == 0))
    {
      // error
      return KitConst.str5;
    }
    else
    {
      // success
      return params_server.strValue;
    }
    
  }
  
  /**
   * Maps any nonzero enable to i0 = 3 and zero to i0 = 2 before the same call that enable(int)
   * makes; for example, enable 5 sends 3.
   */
  public static int enableBacnetSvr(byte enable)
  {
    // method
    final int method = 149;
    
    // enable
    params_server.i0 = (enable != 0) ? 3 : 2;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // change status
    return params_server.res;
    
  }
  
  /**
   * Reads with addr 1 and tests i0 rather than res, so res is not consulted.
   */
  public static byte isServerRun()
  {
    // method
    final int method = 232;
    
    // set params
    params_server.addr = 1;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // Only the bit under mask 0x100 matters; i0 = 0x101 gives 1, i0 = 0x0FF gives 0.
    if ((params_server.i0 & 0x100) == 0x100)
      return (byte)1;
    
    return (byte)0;
    
  }
  
  public static byte isServerError()
  {
    // method
    final int method = 232;
    
    // set params
    params_server.addr = 1;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // Tests the bit under mask 0x10000000 of the same word that isServerRun reads; other bits are
    // ignored.
    if ((params_server.i0 & 0x10000000) == 0x10000000)
      return (byte)1;
    
    return (byte)0;
    
  }
  
  /**
   * Sets no inputs before the call, then applies the same res check as the other string getters.
   */
  public static StrRef getVersion()
  {
    // method
    final int method = 150;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    if (!(params_server.res == 0))
    {
      // error
      return KitConst.str5;
    }
    else
    {
      // success
      return params_server.strValue;
    }
    
  }
  
  /**
   * Sends the instance number in i0 and the name in strValue; the strValue assignment stays in
   * params_server after the call.
   */
  public static int setLocalDevice(int deviceInstNumber, StrRef deviceName)
  {
    // method
    final int method = 151;
    
    // set params
    params_server.i0 = deviceInstNumber;
    params_server.strValue = deviceName;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    return params_server.res;
    
  }
  
  /**
   * Collapses res to a flag: any nonzero res, including negative values, gives 1.
   */
  public static byte getBV(int instNumber)
  {
    // method
    final int method = 152;
    
    // set params
    params_server.addr = instNumber;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get status
    return (params_server.res != 0) ? (byte)1 : (byte)0;
    
  }
  
  /**
   * Passes i unchanged in i0; no range check is made here.
   */
  public static int setBV(int instNumber, int i)
  {
    // method
    final int method = 153;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = i;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    return params_server.res;
    
  }
  
  /**
   * Returns f0 without checking res.
   */
  public static float getAV(int instNumber)
  {
    // method
    final int method = 154;
    
    // set params
    params_server.addr = instNumber;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get value
    return params_server.f0;
    
  }
  
  public static int setAV(int instNumber, float f)
  {
    // method
    final int method = 155;
    
    // set params
    params_server.addr = instNumber;
    params_server.f0 = f;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    return params_server.res;
    
  }
  
  /**
   * Sets addr, strValue and i0 together; BACSvrPoint.setObjName calls this with a name cut to at
   * most 63 characters.
   */
  public static int regPoint(int instNumber, int pointType, StrRef pointName)
  {
    // method
    final int method = 156;
    
    // set params
    params_server.addr = instNumber;
    params_server.strValue = pointName;
    params_server.i0 = pointType;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get status
    return params_server.res;
    
  }
  
  /**
   * Needs both instance number and point type, placed in addr and i0 the same way regPoint places
   * them.
   */
  public static StrRef getObjName(int instNumber, int pointType)
  {
    // method
    final int method = 157;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = pointType;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    if (!(params_server.res == 0))
    {
      // error
      return KitConst.str5;
    }
    else
    {
      // success
      return params_server.strValue;
    }
    
  }
  
  /**
   * The value goes in i0 and the priority index in i1, while setAVPriority sends the index in i0
   * and the value in f0.
   */
  public static int setBVPriority(int instNumber, int activeValue, int priorityIndex)
  {
    // method
    final int method = 194;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = activeValue;
    params_server.i1 = priorityIndex;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get status
    return params_server.res;
    
  }
  
  /**
   * Sends the priority index in i0 and maps res through intToBool, so the result is 0, 1 or 2.
   */
  public static byte getBVPriority(int instNumber, int priorityIndex)
  {
    // method
    final int method = 195;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = priorityIndex;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // Returns 2 unchanged; intToBool would also give 2 here, so both paths agree.
    if (params_server.res == 2)
    {
      // if error, return an invalid status
      return (byte)2;
    }
    
    // return outputs
    return intToBool(params_server.res);
    
  }
  
  public static int setBVDefault(int instNumber, int defValue)
  {
    // method
    final int method = 196;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = defValue;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get status
    return params_server.res;
    
  }
  
  /**
   * Unlike getBVPriority, any nonzero res, including 2, becomes 1 here.
   */
  public static byte getBVDefault(int instNumber)
  {
    // method
    final int method = 197;
    
    // set params
    params_server.addr = instNumber;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // return outputs
    return (params_server.res != 0) ? (byte)1 : (byte)0;
    
  }
  
  public static int setBVOutofService(int instNumber, int outOfService)
  {
    // method
    final int method = 198;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = outOfService;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get status
    return params_server.res;
    
  }
  
  public static byte getBVOutofService(int instNumber)
  {
    // method
    final int method = 199;
    
    // set params
    params_server.addr = instNumber;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // return outputs
    return (params_server.res != 0) ? (byte)1 : (byte)0;
    
  }
  
  /**
   * Takes priorityIndex before the value, the reverse of setBVPriority's parameter order.
   */
  public static int setAVPriority(int instNumber, int priorityIndex, float activeValue)
  {
    // method
    final int method = 200;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = priorityIndex;
    params_server.f0 = activeValue;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get status
    return params_server.res;
    
  }
  
  /**
   * Returns f0 without checking res, like getAV.
   */
  public static float getAVPriority(int instNumber, int priorityIndex)
  {
    // method
    final int method = 201;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = priorityIndex;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // return outputs
    return params_server.f0;
    
  }
  
  /**
   * The default goes in f0; i0 is not set, so it keeps its last value.
   */
  public static int setAVDefault(int instNumber, float defValue)
  {
    // method
    final int method = 202;
    
    // set params
    params_server.addr = instNumber;
    params_server.f0 = defValue;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get status
    return params_server.res;
    
  }
  
  public static float getAVDefault(int instNumber)
  {
    // method
    final int method = 203;
    
    // set params
    params_server.addr = instNumber;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // return outputs
    return params_server.f0;
    
  }
  
  /**
   * outOfService is passed unchanged in i0, like setBVOutofService.
   */
  public static int setAVOutofService(int instNumber, int outOfService)
  {
    // method
    final int method = 204;
    
    // set params
    params_server.addr = instNumber;
    params_server.i0 = outOfService;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // get status
    return params_server.res;
    
  }
  
  public static byte getAVOutofService(int instNumber)
  {
    // method
    final int method = 205;
    
    // set params
    params_server.addr = instNumber;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    // return outputs
    return (params_server.res != 0) ? (byte)1 : (byte)0;
    
  }
  
  /**
   * value and val go unchanged into i0 and i2; baudMSTP is an index translated to a baud rate in
   * i1.
   */
  public static int mstpEnable(int value, int baudMSTP, int val)
  {
    // method
    final int method = 206;
    
    // set params
    params_server.i0 = value;
    // Index 0 gives 9600, 1 gives 19200 and 2 gives 38400; any other index leaves i1 at the value
    // an earlier call stored.
    switch (baudMSTP)
    {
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
    params_server.i2 = val;
    
    // exec
    Lib_n.CallFunc(method,params_server,Sys.context);
    
    return params_server.res;
    
  }
  
  /**
   * Returns CallFunc's own return value instead of a field, and uses params_BV rather than
   * params_server.
   */
  public static int getPointBV(int instanceNumber)
  {
    // method
    final int method = 234;
    
    // set params
    params_BV.instNumber = instanceNumber;
    
    // exec
    return Lib_n.CallFunc(method,params_BV,Sys.context);
    
  }
  
  /**
   * Same as getPointBV, but with params_AV and its own method number.
   */
  public static int getPointAV(int instanceNumber)
  {
    // method
    final int method = 235;
    
    // set params
    params_AV.instNumber = instanceNumber;
    
    // exec
    return Lib_n.CallFunc(method,params_AV,Sys.context);
    
  }
  
  /**
   * Maps an int to a three-state byte: 2 stays 2, any other nonzero becomes 1, and 0 stays 0; for
   * example, -1 and 7 both give 1.
   */
  public static byte intToBool(int value)
  {
    // Checked first so that 2 is not folded into 1 by the nonzero test below.
    if (value == 2)
    {
      return (byte)2;
    }
    
    if (value != 0)
    {
      return (byte)1;
    }
    
    return (byte)0;
    
  }
  
  /**
   * Passes params_server with whatever fields earlier calls set and returns CallFunc's result.
   */
  public static int updateLocalDevice()
  {
    // method
    final int method = 288;
    
    // exec
    return Lib_n.CallFunc(method,params_server,Sys.context);
    
  }
  
  public static byte getSvrCommLost()
  {
    // method
    final int method = 289;
    
    // A CallFunc result of -1 gives 0; otherwise the result is 1 only when i0 is exactly 1, so i0
    // = 2 also gives 0.
    if (!(Lib_n.CallFunc(method,params_server,Sys.context) == -1))
    {
      // success
      return (params_server.i0 == 1) ? (byte)1 : (byte)0;
    }
    else
    {
      // error
      return (byte)0;
    }
    
  }
  
  /**
   * Returns CallFunc's result rather than res.
   */
  public static int setSvrCommTimeout(int timeoutSeconds)
  {
    // method
    final int method = 290;
    
    // timeout
    params_server.i0 = timeoutSeconds;
    
    // exec
    return Lib_n.CallFunc(method,params_server,Sys.context);
    
  }
  
  public void _iInit()
  {
  }
  
  /**
   * Runs _iInit on all three shared parameter objects; BACSvr's own _iInit does nothing.
   */
  public static void _sInit()
  {
    params_server._iInit();
    params_AV._iInit();
    params_BV._iInit();
  }
  /**
   * Declared without initializers, so each holds 0 until assigned; the methods above use literal
   * numbers and do not read these fields.
   */
  public static int BACNET_SERVER_START,
    BACNET_SERVER_STOP,
    BACNET_SERVER_GET_VERSION,
    BACNET_SERVER_SET_LOCAL_DEVICE,
    BACNET_SERVER_GET_BV,
    BACNET_SERVER_SET_BV,
    BACNET_SERVER_GET_AV,
    BACNET_SERVER_SET_AV,
    BACNET_SERVER_REG_POINT,
    BACNET_SERVER_GETOBJNAME,
    BACNET_POINTTYPE_BV,
    BACNET_POINTTYPE_AV,
    BACNET_SERVER_SET_BVPRIO,
    BACNET_SERVER_GET_BVPRIO,
    BACNET_SERVER_SET_BVDEFAULT,
    BACNET_SERVER_GET_BVDEFAULT,
    BACNET_SERVER_SET_BVOUTOFSVC,
    BACNET_SERVER_GET_BVOUTOFSVC,
    BACNET_SERVER_SET_AVPRIO,
    BACNET_SERVER_GET_AVPRIO,
    BACNET_SERVER_SET_AVDEFAULT,
    BACNET_SERVER_GET_AVDEFAULT,
    BACNET_SERVER_SET_AVOUTOFSVC,
    BACNET_SERVER_GET_AVOUTOFSVC,
    BACNET_SERVER_MSTP_ENABLE,
    BACNET_SERVER_GET_PARAMS,
    BACNET_SERVER_ENABLE,
    BACNET_SERVER_GET_POINT_BV,
    BACNET_SERVER_GET_POINT_AV,
    BACNET_SERVER_UPDATELOCALDEVICE,
    BACNET_SERVER_GETCOMMLOST,
    BACNET_SERVER_SETCOMMTIMEOUT,
    PARAMS_STATUS,
    PARAMS_FWVER,
    PARAMS_APPVER,
    PARAMS_PROTOCOLVER,
    BAC_BACSERVER_RUN,
    BAC_BACSERVER_ERROR,
    BAC_ERR_OBJID,
    BAC_ERR_OBJNAME,
    BAC_ERR_SAMENET;
}
