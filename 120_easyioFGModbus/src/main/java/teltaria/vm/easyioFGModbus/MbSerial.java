/*
 * Thin wrappers that pass Modbus serial master commands to native library functions chosen by a
 * fixed numeric id. Each method writes its arguments into the one shared static params block (i0
 * upward, or f0), calls Lib_n.CallFunc with its id and Sys.context, then reads the result back
 * from the same block, usually res. Because every call reuses that block, calls must not overlap.
 * Fields a method does not set keep the values from earlier calls. _sInit initialises the block
 * through its own _iInit.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class MbSerial
{
  public static int MBSERIAL_NETWORK_REGISTER;
  public static int MBSERIAL_NETWORK_UNREGISTER;
  public static int MBSERIAL_DEVICE_REGISTER;
  public static int MBSERIAL_DEVICE_UNREGISTER;
  public static int MBSERIAL_POINT_REGISTER;
  public static int MBSERIAL_POINT_UNREGISTER;
  public static int MBSERIAL_START;
  public static int MBSERIAL_STOP;
  public static int MBSERIAL_GET_VERSION;
  public static int MBSERIAL_NETWORK_ENABLE;
  public static int MBSERIAL_SET_COMM_PORT;
  public static int MBSERIAL_SET_NETWORK_PARAMETER;
  public static int MBSERIAL_GET_COMM_STATUS;
  public static int MBSERIAL_DEVICE_ENABLE;
  public static int MBSERIAL_SET_DATA_ORDER;
  public static int MBSERIAL_SET_PING_STRUCTURE;
  public static int MBSERIAL_DEVICE_PING;
  public static int MBSERIAL_GET_DEVICE_STATUS;
  public static int MBSERIAL_POINT_ENABLE;
  public static int MBSERIAL_POINT_SUBCRIBE;
  public static int MBSERIAL_GET_BOOLEAN_VALUE;
  public static int MBSERIAL_GET_ANALOG_VALUE;
  public static int MBSERIAL_SET_WRITE_INTEGER;
  public static int MBSERIAL_SET_WRITE_FLOAT;
  public static int MBSERIAL_GET_EXCEPTION;
  public static int MBSERIAL_DEBUG_MODE;
  public static int MBSERIAL_GET_WRITE_EXCEPTION;
  /**
   * This single argument and result block is shared by every method and is not recreated per call,
   * so a result read after a later call reflects that later call.
   */
  public static ParamModbusMaster params = new ParamModbusMaster();
  
  /**
   * Networks, devices and points are addressed by id triples in i0, i1 and i2; registration and
   * removal return the native status left in res.
   */
  public static int registerNetwork(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(94, params, Sys.context);
    return params.res;
  }
  
  public static int unregisterNetwork(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(95, params, Sys.context);
    return params.res;
  }
  
  public static int registerDevice(int networkId, int deviceId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    Lib_n.CallFunc(96, params, Sys.context);
    return params.res;
  }
  
  public static int unregisterDevice(int networkId, int deviceId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    Lib_n.CallFunc(97, params, Sys.context);
    return params.res;
  }
  
  public static int registerPoint(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(98, params, Sys.context);
    return params.res;
  }
  
  public static int unregisterPoint(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(99, params, Sys.context);
    return params.res;
  }
  
  /**
   * Start and stop take only a network id in i0; the status comes back in res.
   */
  public static int start(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(100, params, Sys.context);
    return params.res;
  }
  
  public static int stop(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(101, params, Sys.context);
    return params.res;
  }
  
  /**
   * This method sets no inputs, so the native call sees whatever the i-fields hold from earlier
   * calls; it returns the version reference held in params after the call.
   */
  public static StrRef getVersion()
  {
    Lib_n.CallFunc(102, params, Sys.context);
    return params.version;
  }
  
  public static int enableNetwork(int networkId, int enabled)
  {
    params.i0 = networkId;
    params.i1 = enabled;
    Lib_n.CallFunc(103, params, Sys.context);
    return params.res;
  }
  
  /**
   * The serial settings go in i1 to i5 in this fixed order: port, baud rate, data bits, stop bits,
   * parity. The slots are positional, so reordering the assignments would hand the native side the
   * wrong values.
   */
  public static int setCommPort(int networkId, int port, int baudrate, int databits, int stopbits, int parity)
  {
    params.i0 = networkId;
    params.i1 = port;
    params.i2 = baudrate;
    params.i3 = databits;
    params.i4 = stopbits;
    params.i5 = parity;
    Lib_n.CallFunc(104, params, Sys.context);
    return params.res;
  }
  
  /**
   * The delays, timeout and debug flag are positional in i1 to i4, matching the native function's
   * expected order.
   */
  public static int setNetworkParameter(int networkId, int interMessageDelay, int requestTimeOut, int interCharDelay, int debugMode)
  {
    params.i0 = networkId;
    params.i1 = interMessageDelay;
    params.i2 = requestTimeOut;
    params.i3 = interCharDelay;
    params.i4 = debugMode;
    Lib_n.CallFunc(105, params, Sys.context);
    return params.res;
  }
  
  public static int getCommStatus(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(106, params, Sys.context);
    return params.res;
  }
  
  public static int enableDevice(int networkId, int deviceId, int enabled)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = enabled;
    Lib_n.CallFunc(107, params, Sys.context);
    return params.res;
  }
  
  /**
   * Both byte-order arguments and dataType travel as plain ints in i2 to i4; this wrapper does no
   * range check on them.
   */
  public static int setDataOrder(int networkId, int deviceId, int longByteOrder3210, int floatByteOrder3210, int dataType)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = longByteOrder3210;
    params.i3 = floatByteOrder3210;
    params.i4 = dataType;
    Lib_n.CallFunc(108, params, Sys.context);
    return params.res;
  }
  
  public static int setPingStructure(int networkId, int deviceId, int pingAddress, int pingRegisterType, int pingDataType)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pingAddress;
    params.i3 = pingRegisterType;
    params.i4 = pingDataType;
    Lib_n.CallFunc(109, params, Sys.context);
    return params.res;
  }
  
  /**
   * Ping and status queries share the network and device pair in i0 and i1.
   */
  public static int pingDevice(int networkId, int deviceId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    Lib_n.CallFunc(110, params, Sys.context);
    return params.res;
  }
  
  public static int getDeviceStatus(int networkId, int deviceId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    Lib_n.CallFunc(111, params, Sys.context);
    return params.res;
  }
  
  public static int enablePoint(int networkId, int deviceId, int pointId, int enabled)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    params.i3 = enabled;
    Lib_n.CallFunc(112, params, Sys.context);
    return params.res;
  }
  
  /**
   * This method uses all six int slots, with point id, register type, address and data type
   * following the network and device ids.
   */
  public static int subscribePoint(int networkId, int deviceId, int pointId, int registerType, int address, int dataType)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    params.i3 = registerType;
    params.i4 = address;
    params.i5 = dataType;
    Lib_n.CallFunc(113, params, Sys.context);
    return params.res;
  }
  
  /**
   * Boolean readings come back as an int in res rather than as a boolean.
   */
  public static int getBooleanValue(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(114, params, Sys.context);
    return params.res;
  }
  
  /**
   * Unlike the other readers, the result comes from f0, not res; any res from this call is
   * ignored.
   */
  public static float getAnalogValue(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(115, params, Sys.context);
    return params.f0;
  }
  
  public static int setWriteInteger(int networkId, int deviceId, int pointId, int registerType, int value)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    params.i3 = registerType;
    params.i4 = value;
    Lib_n.CallFunc(116, params, Sys.context);
    return params.res;
  }
  
  /**
   * The float goes in f0 rather than i4, so i4 still holds whatever the previous call wrote there.
   */
  public static int setWriteFloat(int networkId, int deviceId, int pointId, int registerType, float value)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    params.i3 = registerType;
    params.f0 = value;
    Lib_n.CallFunc(117, params, Sys.context);
    return params.res;
  }
  
  public static int getException(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(118, params, Sys.context);
    return params.res;
  }
  
  /**
   * The byte is normalised to 0 or 1, so 0 stays 0 while 5 or -1 both send 1. No network id is
   * passed.
   */
  public static int setDebugMode(byte mode)
  {
    params.i0 = (mode == 0 ? 0 : 1);
    Lib_n.CallFunc(220, params, Sys.context);
    return params.res;
  }
  
  /**
   * This uses the same id layout as getException but calls a different native function id.
   */
  public static int getWriteException(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(221, params, Sys.context);
    return params.res;
  }
  
  public void _iInit() {}
  
  /**
   * Class-level init that delegates to the shared block's own _iInit.
   */
  public static void _sInit()
  {
    params._iInit();
  }
}
