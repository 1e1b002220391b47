/*
 * Wraps a native BACnet server library in static methods. Each method stores its arguments in the
 * fields of one shared Param_BACnet object, calls Lib_n.CallFunc with a fixed function number, and
 * reads the outcome back from the same object (res, i0, f0 or strValue). Because params_server is
 * shared, each call overwrites what the previous one left, and fields a call does not set keep
 * their old values. String getters fall back to KitConst.str5 whenever res is nonzero. Point
 * lookups use the separate params_AV and params_BV objects, and _sInit prepares all three objects.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class BACSvr
{
  public static int BACNET_SERVER_START;
  public static int BACNET_SERVER_STOP;
  public static int BACNET_SERVER_GET_VERSION;
  public static int BACNET_SERVER_SET_LOCAL_DEVICE;
  public static int BACNET_SERVER_GET_BV;
  public static int BACNET_SERVER_SET_BV;
  public static int BACNET_SERVER_GET_AV;
  public static int BACNET_SERVER_SET_AV;
  public static int BACNET_SERVER_REG_POINT;
  public static int BACNET_SERVER_GETOBJNAME;
  public static int BACNET_POINTTYPE_BV;
  public static int BACNET_POINTTYPE_AV;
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
  public static int BACNET_SERVER_ENABLE;
  public static int BACNET_SERVER_GET_POINT_BV;
  public static int BACNET_SERVER_GET_POINT_AV;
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
   * Single parameter block reused by every server call except getPointBV and getPointAV; inputs go
   * into addr, i0, i1, i2, f0 or strValue, and results come back in res, i0, f0 or strValue.
   */
  public static Param_BACnet params_server = new Param_BACnet();
  public static Param_BACnet_AV params_AV = new Param_BACnet_AV();
  public static Param_BACnet_BV params_BV = new Param_BACnet_BV();

  public static int start()
  {
    Lib_n.CallFunc(147, params_server, Sys.context);

    return params_server.res;
  }

  /**
   * Ignores res and always returns 0.
   */
  public static int stop()
  {
    Lib_n.CallFunc(148, params_server, Sys.context);

    return 0;
  }

  public static int enable(int enable)
  {
    params_server.i0 = enable;
    Lib_n.CallFunc(149, params_server, Sys.context);

    return params_server.res;
  }

  /**
   * Call 232 reports an item chosen by addr: 2 here, 3 for getApplicationVersion, 4 for
   * getProtocolVersion, and 1 for the status word read by isServerRun and isServerError. A nonzero
   * res yields KitConst.str5 rather than whatever strValue holds.
   */
  public static StrRef getFWRevision()
  {
    params_server.addr = 2;
    Lib_n.CallFunc(232, params_server, Sys.context);

    if ((params_server.res != 0 ? 1 : 0) != 0) {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  public static StrRef getProtocolVersion()
  {
    params_server.addr = 4;
    Lib_n.CallFunc(232, params_server, Sys.context);

    if ((params_server.res != 0 ? 1 : 0) != 0) {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  public static StrRef getApplicationVersion()
  {
    params_server.addr = 3;
    Lib_n.CallFunc(232, params_server, Sys.context);

    if ((params_server.res != 0 ? 1 : 0) != 0) {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  /**
   * Sends the same call as enable(int) but maps the flag to 3 when nonzero and 2 when zero, so
   * enableBacnetSvr(1) is equivalent to enable(3).
   */
  public static int enableBacnetSvr(byte enable)
  {
    params_server.i0 = (enable != 0 ? 3 : 2);
    Lib_n.CallFunc(149, params_server, Sys.context);

    return params_server.res;
  }

  public static byte isServerRun()
  {
    params_server.addr = 1;
    Lib_n.CallFunc(232, params_server, Sys.context);

    // status word: bit 0x100 means the server is running
    return (params_server.i0 & 0x100) != 256 ? (byte) 0 : (byte) 1;
  }

  public static byte isServerError()
  {
    params_server.addr = 1;
    Lib_n.CallFunc(232, params_server, Sys.context);

    // status word: bit 0x100000 means the server reported an error
    return (params_server.i0 & 0x100000) != 1048576 ? (byte) 0 : (byte) 1;
  }

  public static StrRef getVersion()
  {
    Lib_n.CallFunc(150, params_server, Sys.context);

    if ((params_server.res != 0 ? 1 : 0) != 0) {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  public static int setLocalDevice(int instNumber, StrRef objName)
  {
    params_server.i0 = instNumber;
    params_server.strValue = objName;
    Lib_n.CallFunc(151, params_server, Sys.context);

    return params_server.res;
  }

  /**
   * Collapses res to a byte: 0 stays 0 and any nonzero value becomes 1; getBVDefault,
   * getBVOutofService and getAVOutofService use the same mapping.
   */
  public static byte getBV(int instance)
  {
    params_server.addr = instance;
    Lib_n.CallFunc(152, params_server, Sys.context);

    return params_server.res == 0 ? (byte) 0 : (byte) 1;
  }

  public static int setBV(int instance, int value)
  {
    params_server.addr = instance;
    params_server.i0 = value;
    Lib_n.CallFunc(153, params_server, Sys.context);

    return params_server.res;
  }

  /**
   * Returns f0 without looking at res, so there is no separate error indication; getAVPriority and
   * getAVDefault behave the same way.
   */
  public static float getAV(int instance)
  {
    params_server.addr = instance;
    Lib_n.CallFunc(154, params_server, Sys.context);

    return params_server.f0;
  }

  public static int setAV(int instance, float value)
  {
    params_server.addr = instance;
    params_server.f0 = value;
    Lib_n.CallFunc(155, params_server, Sys.context);

    return params_server.res;
  }

  /**
   * addr carries the instance number, i0 the point type and strValue the name;
   * BACSvrPoint.setObjName calls this each time a point name is pushed.
   */
  public static int regPoint(int instNumber, int type, StrRef objName)
  {
    params_server.addr = instNumber;
    params_server.strValue = objName;
    params_server.i0 = type;
    Lib_n.CallFunc(156, params_server, Sys.context);

    return params_server.res;
  }

  /**
   * Reads back the name stored for an instance and type; a nonzero res gives KitConst.str5.
   */
  public static StrRef getObjName(int instNumber, int type)
  {
    params_server.addr = instNumber;
    params_server.i0 = type;
    Lib_n.CallFunc(157, params_server, Sys.context);

    if ((params_server.res != 0 ? 1 : 0) != 0) {
      return KitConst.str5;
    }
    return params_server.strValue;
  }

  public static int setBVPriority(int instNumber, int priority, int value)
  {
    params_server.addr = instNumber;
    params_server.i0 = priority;
    params_server.i1 = value;
    Lib_n.CallFunc(194, params_server, Sys.context);

    return params_server.res;
  }

  /**
   * Unlike getBV, a res of exactly 2 is passed through before the 0/1 collapse, so callers see
   * three outcomes: res 0 gives 0, res 2 gives 2, and res 7 gives 1.
   */
  public static byte getBVPriority(int instNumber, int priority)
  {
    params_server.addr = instNumber;
    params_server.i0 = priority;
    Lib_n.CallFunc(195, params_server, Sys.context);

    if ((params_server.res != 2 ? 0 : 1) != 0) {
      return 2;
    }
    return params_server.res == 0 ? (byte) 0 : (byte) 1;
  }

  public static int setBVDefault(int instNumber, int value)
  {
    params_server.addr = instNumber;
    params_server.i0 = value;
    Lib_n.CallFunc(196, params_server, Sys.context);

    return params_server.res;
  }

  public static byte getBVDefault(int instNumber)
  {
    params_server.addr = instNumber;
    Lib_n.CallFunc(197, params_server, Sys.context);

    return params_server.res == 0 ? (byte) 0 : (byte) 1;
  }

  public static int setBVOutofService(int instNumber, int value)
  {
    params_server.addr = instNumber;
    params_server.i0 = value;
    Lib_n.CallFunc(198, params_server, Sys.context);

    return params_server.res;
  }

  public static byte getBVOutofService(int instNumber)
  {
    params_server.addr = instNumber;
    Lib_n.CallFunc(199, params_server, Sys.context);

    return params_server.res == 0 ? (byte) 0 : (byte) 1;
  }

  public static int setAVPriority(int instNumber, int priority, float value)
  {
    params_server.addr = instNumber;
    params_server.i0 = priority;
    params_server.f0 = value;
    Lib_n.CallFunc(200, params_server, Sys.context);

    return params_server.res;
  }

  public static float getAVPriority(int instNumber, int priority)
  {
    params_server.addr = instNumber;
    params_server.i0 = priority;
    Lib_n.CallFunc(201, params_server, Sys.context);

    return params_server.f0;
  }

  public static int setAVDefault(int instNumber, float value)
  {
    params_server.addr = instNumber;
    params_server.f0 = value;
    Lib_n.CallFunc(202, params_server, Sys.context);

    return params_server.res;
  }

  public static float getAVDefault(int instNumber)
  {
    params_server.addr = instNumber;
    Lib_n.CallFunc(203, params_server, Sys.context);

    return params_server.f0;
  }

  /**
   * The out-of-service flag for an analog value travels as an int in i0, not in f0.
   */
  public static int setAVOutofService(int instNumber, int value)
  {
    params_server.addr = instNumber;
    params_server.i0 = value;
    Lib_n.CallFunc(204, params_server, Sys.context);

    return params_server.res;
  }

  public static byte getAVOutofService(int instNumber)
  {
    params_server.addr = instNumber;
    Lib_n.CallFunc(205, params_server, Sys.context);

    return params_server.res == 0 ? (byte) 0 : (byte) 1;
  }

  /**
   * Translates a baud code into a rate in i1: 0 gives 9600, 1 gives 19200 and 2 gives 38400. Any
   * other code leaves i1 as the previous call set it, because params_server is shared.
   */
  public static int mstpEnable(int maxInfoFrames, int baudrate, int maxMaster)
  {
    params_server.i0 = maxInfoFrames;
    switch (baudrate)
    {
    case 0:
      params_server.i1 = 9600;
      break;
    case 1:
      params_server.i1 = 19200;
      break;
    case 2:
      params_server.i1 = 38400;
    }

    params_server.i2 = maxMaster;
    Lib_n.CallFunc(206, params_server, Sys.context);

    return params_server.res;
  }

  /**
   * Unlike the other methods, this returns CallFunc's own return value. It fills params_BV rather
   * than params_server, so it does not disturb the shared server block.
   */
  public static int getPointBV(int objInstanceNumber)
  {
    params_BV.instNumber = objInstanceNumber;
    return Lib_n.CallFunc(234, params_BV, Sys.context);
  }

  /**
   * Same as getPointBV, but it uses params_AV.
   */
  public static int getPointAV(int objInstanceNumber) {
    params_AV.instNumber = objInstanceNumber;
    return Lib_n.CallFunc(235, params_AV, Sys.context);
  }

  /**
   * Gives the same three-way mapping as getBVPriority: 2 stays 2, 0 stays 0, and any other value
   * becomes 1, so intToBool(-1) gives 1.
   */
  public static byte intToBool(int val)
  {
    if ((val != 2 ? 0 : 1) != 0) {
      return 2;
    }
    return (val != 0 ? 1 : 0) != 0 ? (byte) 1 : (byte) 0;
  }

  public void _iInit()
  {
  }

  /**
   * Runs _iInit on the three shared parameter objects; the field initializers only construct them.
   */
  public static void _sInit()
  {
    params_server._iInit();
    params_AV._iInit();
    params_BV._iInit();
  }
}
