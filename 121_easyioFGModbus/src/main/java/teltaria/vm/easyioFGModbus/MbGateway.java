/*
 * Turns each Modbus gateway operation into a call to Lib_n.CallFunc, picked by a fixed function
 * number, with arguments and results passed through one shared static ParamModbusMaster. Each
 * method copies its arguments into the integer slots i0 to i5, the float f0 or the addr field of
 * params. It then calls CallFunc with Sys.context and reads the outcome from res, f0 or version of
 * that same object. Every method uses this single object, so each call overwrites what the
 * previous one wrote, and any slot a method does not set keeps its earlier value.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class MbGateway 
{
  /**
   * These codes have no initializer, so each is 0 unless code elsewhere assigns it; the methods
   * below pass literal function numbers to CallFunc and do not read these fields.
   */
  public static int MBGATEWAY_NETWORK_REGISTER;
  public static int MBGATEWAY_NETWORK_UNREGISTER;
  public static int MBGATEWAY_DEVICE_REGISTER;
  public static int MBGATEWAY_DEVICE_UNREGISTER;
  public static int MBGATEWAY_POINT_REGISTER;
  public static int MBGATEWAY_POINT_UNREGISTER;
  public static int MBGATEWAY_START;
  public static int MBGATEWAY_STOP;
  public static int MBGATEWAY_GET_VERSION;
  public static int MBGATEWAY_NETWORK_ENABLE;
  public static int MBGATEWAY_SET_IP_ADDRESS;
  public static int MBGATEWAY_SET_NETWORK_PARAMETER;
  public static int MBGATEWAY_NETWORK_PING;
  public static int MBGATEWAY_GET_NETWORK_STATUS;
  public static int MBGATEWAY_DEVICE_ENABLE;
  public static int MBGATEWAY_SET_DATA_ORDER;
  public static int MBGATEWAY_SET_PING_STRUCTURE;
  public static int MBGATEWAY_DEVICE_PING;
  public static int MBGATEWAY_GET_DEVICE_STATUS;
  public static int MBGATEWAY_POINT_ENABLE;
  public static int MBGATEWAY_POINT_SUBCRIBE;
  public static int MBGATEWAY_GET_BOOLEAN_VALUE;
  public static int MBGATEWAY_GET_ANALOG_VALUE;
  public static int MBGATEWAY_SET_WRITE_INTEGER;
  public static int MBGATEWAY_SET_WRITE_FLOAT;
  public static int MBGATEWAY_GET_EXCEPTION;
  public static int MBGATEWAY_DEBUG_MODE;
  public static int MBGATEWAY_GET_WRITE_EXCEPTION;
  /**
   * The one argument and result block shared by every method, created when the class is
   * initialized. A caller must read a result before the next gateway call overwrites it.
   */
  public static ParamModbusMaster params = new ParamModbusMaster();

  public MbGateway()
  {
    
  }
  
  /**
   * Network calls put the network id in i0 and return the status CallFunc leaves in res;
   * registering uses function 68 and unregistering uses 69.
   */
  public static int registerNetwork(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(68,params,Sys.context);
    return params.res;
  }
  
  public static int unregisterNetwork(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(69,params,Sys.context);
    return params.res;
  }
  
  /**
   * Device calls add the device id in i1 after the network id in i0.
   */
  public static int registerDevice(int networkId, int deviceId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    Lib_n.CallFunc(70,params,Sys.context);
    return params.res;
  }
  
  public static int unregisterDevice(int networkId, int deviceId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    Lib_n.CallFunc(71,params,Sys.context);
    return params.res;
  }
  
  /**
   * Point calls pass the network, device and point ids in i0, i1 and i2, in that order.
   */
  public static int registerPoint(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(72,params,Sys.context);
    return params.res;
  }
  
  public static int unregisterPoint(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(73,params,Sys.context);
    return params.res;
  }
  
  public static int start(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(74,params,Sys.context);
    return params.res;
  }
  
  public static int stop(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(75,params,Sys.context);
    return params.res;
  }
  
  /**
   * Sets no argument slots, so CallFunc sees whatever ids the previous call left. The result is
   * read from params.version, not res.
   */
  public static StrRef getVersion()
  {
    Lib_n.CallFunc(76,params,Sys.context);
    return params.version;
  }
  
  public static int enableNetwork(int networkId, int enabled)
  {
    params.i0 = networkId;
    params.i1 = enabled;
    Lib_n.CallFunc(77,params,Sys.context);
    return params.res;
  }
  
  /**
   * Stores the caller's ModbusIpAddr reference in params.addr, where it stays referenced until a
   * later setIpAddress replaces it; the port number goes in i1.
   */
  public static int setIpAddress(int networkId, ModbusIpAddr ipAddr, int portNumber)
  {
    params.i0 = networkId;
    params.addr = ipAddr;
    params.i1 = portNumber;
    Lib_n.CallFunc(78,params,Sys.context);
    return params.res;
  }
  
  /**
   * The serial line settings go in i1 to i4 as baud rate, data bits, stop bits and parity; all
   * four are plain ints, so swapping two arguments still compiles.
   */
  public static int setNetworkParameter(int networkId, int baudRate, int dataBits, int stopBits, int parity)
  {
    params.i0 = networkId;
    params.i1 = baudRate;
    params.i2 = dataBits;
    params.i3 = stopBits;
    params.i4 = parity;
    Lib_n.CallFunc(79,params,Sys.context);
    return params.res;
  }
  
  public static int pingNetwork(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(80,params,Sys.context);
    return params.res;
  }
  
  public static int getNetworkStatus(int networkId)
  {
    params.i0 = networkId;
    Lib_n.CallFunc(81,params,Sys.context);
    return params.res;
  }
  
  public static int enableDevice(int networkId, int deviceId, int enabled)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = enabled;
    Lib_n.CallFunc(82,params,Sys.context);
    return params.res;
  }
  
  /**
   * The two byte-order flags and analogHi fill i2 to i4, after the network and device ids.
   */
  public static int setDataOrder(int networkId, int deviceId, int longByteOrder3210, int floatByteOrder3210, int analogHi)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = longByteOrder3210;
    params.i3 = floatByteOrder3210;
    params.i4 = analogHi;
    Lib_n.CallFunc(83,params,Sys.context);
    return params.res;
  }
  
  /**
   * Ping address, data type and register type go in i2, i3 and i4 in that order; keep that order
   * when calling, because all three are plain ints.
   */
  public static int setPingStructure(int networkId, int deviceId, int pingAddress, int pingDataType, int pingRegisterType)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pingAddress;
    params.i3 = pingDataType;
    params.i4 = pingRegisterType;
    Lib_n.CallFunc(84,params,Sys.context);
    return params.res;
  }
  
  public static int pingDevice(int networkId, int deviceId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    Lib_n.CallFunc(85,params,Sys.context);
    return params.res;
  }
  
  public static int getDeviceStatus(int networkId, int deviceId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    Lib_n.CallFunc(86,params,Sys.context);
    return params.res;
  }
  
  public static int enablePoint(int networkId, int deviceId, int pointId, int enabled)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    params.i3 = enabled;
    Lib_n.CallFunc(87,params,Sys.context);
    return params.res;
  }
  
  /**
   * Uses six integer slots, more than any other method here: priority, register type and data type
   * follow the three ids in i3 to i5.
   */
  public static int subscribePoint(int networkId, int deviceId, int pointId, int priority, int registerType, int dataType)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    params.i3 = priority;
    params.i4 = registerType;
    params.i5 = dataType;
    Lib_n.CallFunc(88,params,Sys.context);
    return params.res;
  }
  
  public static int getBooleanValue(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(89,params,Sys.context);
    return params.res;
  }
  
  /**
   * Returns params.f0 and not res, so any status CallFunc writes to res does not reach the caller.
   */
  public static float getAnalogValue(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(90,params,Sys.context);
    return params.f0;
  }
  
  /**
   * The integer value goes in i4, with its data type ahead of it in i3.
   */
  public static int setWriteInteger(int networkId, int deviceId, int pointId, int dataType, int intValue)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    params.i3 = dataType;
    params.i4 = intValue;
    Lib_n.CallFunc(91,params,Sys.context);
    return params.res;
  }
  
  /**
   * The value travels as a float in f0, while scale is passed as an int in i3.
   */
  public static int setWriteFloat(int networkId, int deviceId, int pointId, int scale, float floatValue)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    params.i3 = scale;
    params.f0 = floatValue;
    Lib_n.CallFunc(92,params,Sys.context);
    return params.res;
  }
  
  /**
   * Uses the same argument layout as getWriteException but a different function number, 93 instead
   * of 219.
   */
  public static int getException(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(93,params,Sys.context);
    return params.res;
  }
  
  /**
   * Sends 1 for any nonzero byte and 0 for zero, so -1 and 5 both send 1. It passes no network id
   * and uses function 218.
   */
  public static int setDebugMode(byte debug_mode)
  {
    params.i0 = ((debug_mode != 0)?1:0);
    Lib_n.CallFunc(218,params,Sys.context);
    return params.res;
  }
  
  public static int getWriteException(int networkId, int deviceId, int pointId)
  {
    params.i0 = networkId;
    params.i1 = deviceId;
    params.i2 = pointId;
    Lib_n.CallFunc(219,params,Sys.context);
    return params.res;
  }
  
  public void _iInit()
  {
    
  }
  
  /**
   * params already exists here, because its field initializer runs during class initialization,
   * before any static method can be called.
   */
  public static void _sInit()
  {
    
    params._iInit();
  }
  
}
