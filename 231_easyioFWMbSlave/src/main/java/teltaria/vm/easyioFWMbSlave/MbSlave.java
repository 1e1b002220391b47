/*
 * Bridges the VM to native Modbus slave functions. Each method copies its arguments into the
 * single shared params object (i0 to i4 for ints, f0 for a float), calls Lib_n.CallFunc with a
 * fixed function number and Sys.context, and reads the outcome from params.res, params.f0 or
 * params.version. A network first registers to obtain an index, then passes that index to the
 * enable, port, byte-order and serial-id setters; point values go through the coil, input-status
 * and register accessors by address. Since params is one static object, every call overwrites the
 * previous call's inputs and outputs, so a result must be read before the next MbSlave call.
 */
package teltaria.vm.easyioFWMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.easyioFGMbSlave.ParamModbusSlave;
import teltaria.vm.sys.Sys;

public class MbSlave
{

////////////////////////////////////////////////////////
// On-heap Native Methods
////////////////////////////////////////////////////////

  public static int registerTCPNetwork(int _netId)
  {
    params.i0 = _netId;
    Lib_n.CallFunc(228, params, Sys.context);
    return params.res;
  }

  public static int unregisterTCPNetwork(int _netId)
  {
    params.i0 = _netId;
    Lib_n.CallFunc(229, params, Sys.context);
    return params.res;
  }

  /**
   * ModbusSlaveSerialNetwork.start stores this result as its index, treats -1 as a failed
   * registration, and passes any other value as the network id to the calls below.
   */
  public static int registerSerialNetwork(int _netId)
  {
    params.i0 = _netId;
    Lib_n.CallFunc(230, params, Sys.context);
    return params.res;
  }

  public static int unregisterSerialNetwork(int _netId)
  {
    params.i0 = _netId;
    Lib_n.CallFunc(231, params, Sys.context);
    return params.res;
  }

  public static int enableTCP(int _netId, int _enable)
  {
    params.i0 = _netId;
    params.i1 = _enable;
    Lib_n.CallFunc(232, params, Sys.context);
    return params.res;
  }

  /**
   * ModbusSlaveSerialNetwork maps -2 and -3 to two distinct faults and counts any other result as
   * success; when called with _enable 0, the result is ignored.
   */
  public static int enableSerial(int _netId, int _enable)
  {
    params.i0 = _netId;
    params.i1 = _enable;
    Lib_n.CallFunc(233, params, Sys.context);
    return params.res;
  }

  public static int setTCPSetting(int _netId, int _tcpPort, int _socketTimeout)
  {
    params.i0 = _netId;
    params.i1 = _tcpPort;
    params.i2 = _socketTimeout;
    Lib_n.CallFunc(234, params, Sys.context);
    return params.res;
  }

  /**
   * Takes no network id, so the mode is set without naming a network. setSerialDebugMode,
   * setMaxConnection and setCommLostInterval behave the same way.
   */
  public static int setTCPDebugMode(int _debugMode)
  {
    params.i0 = _debugMode;
    Lib_n.CallFunc(247, params, Sys.context);
    return params.res;
  }

  public static int setSerialDebugMode(int _debugMode)
  {
    params.i0 = _debugMode;
    Lib_n.CallFunc(248, params, Sys.context);
    return params.res;
  }

  public static int setMaxConnection(int _newMaxConnection)
  {
    params.i0 = _newMaxConnection;
    Lib_n.CallFunc(249, params, Sys.context);
    return params.res;
  }

  /**
   * Writes no inputs, so i0 to i4 and f0 still hold whatever the previous MbSlave call left in
   * params.
   */
  public static int getClientConnected()
  {
    Lib_n.CallFunc(250, params, Sys.context);
    return params.res;
  }

  public static int setCommLostInterval(int _interval)
  {
    params.i0 = _interval;
    Lib_n.CallFunc(251, params, Sys.context);
    return params.res;
  }

  public static int getTCPCommLostState()
  {
    Lib_n.CallFunc(252, params, Sys.context);
    return params.res;
  }

  public static int getSerialCommLostState()
  {
    Lib_n.CallFunc(253, params, Sys.context);
    return params.res;
  }

  public static StrRef getTCPVersion()
  {
    Lib_n.CallFunc(254, params, Sys.context);
    // Any nonzero res is taken as failure and yields KitConst.str0; only 0 returns params.version.
    boolean bool = params.res != 0;
    if (bool)
      return KitConst.str0;
    return params.version;
  }

  public static int setCommPort(int _networkId, int _baudrate, int _databits, int _stopbits, int _parity)
  {
    params.i0 = _networkId;
    params.i1 = _baudrate;
    params.i2 = _databits;
    params.i3 = _stopbits;
    params.i4 = _parity;
    Lib_n.CallFunc(235, params, Sys.context);
    return params.res;
  }

  public static int setSerialId(int _networkId, int _serialId)
  {
    params.i0 = _networkId;
    params.i1 = _serialId;
    Lib_n.CallFunc(236, params, Sys.context);
    return params.res;
  }

  public static int setByteOrder(int _networkId, int _longByteOrder3210, int _floatByteOrder3210)
  {
    params.i0 = _networkId;
    params.i1 = _longByteOrder3210;
    params.i2 = _floatByteOrder3210;
    Lib_n.CallFunc(237, params, Sys.context);
    return params.res;
  }

  public static StrRef getVersion()
  {
    Lib_n.CallFunc(238, params, Sys.context);
    // Same rule as getTCPVersion: nonzero res gives KitConst.str0. ModbusSlaveSerialNetwork copies
    // the result straight into its version Buf, before params is reused.
    boolean bool = params.res != 0;
    if (bool)
      return KitConst.str0;
    return params.version;
  }

  public static byte getCoilStatus(int _addr)
  {
    params.i0 = _addr;
    Lib_n.CallFunc(239, params, Sys.context);
    // Collapses any nonzero native result to 1; for example, res 5 and res -1 both read as 1, and
    // only 0 reads as 0.
    return params.res == 0 ? (byte)0x0 : (byte)0x1;
  }

  public static int setCoilStatus(int _addr, int _value)
  {
    params.i0 = _addr;
    params.i1 = _value;
    Lib_n.CallFunc(240, params, Sys.context);
    return params.res;
  }

  public static byte getInputStatus(int _addr)
  {
    params.i0 = _addr;
    Lib_n.CallFunc(241, params, Sys.context);
    // Same 0-or-1 collapse as getCoilStatus.
    return params.res == 0 ? (byte)0x0 : (byte)0x1;
  }

  public static int setInputStatus(int _addr, int _value)
  {
    params.i0 = _addr;
    params.i1 = _value;
    Lib_n.CallFunc(242, params, Sys.context);
    return params.res;
  }

  public static float getHoldingRegister(int _addr, int _rawType)
  {
    params.i0 = _addr;
    params.i1 = _rawType;
    Lib_n.CallFunc(243, params, Sys.context);
    // res is not read here, so the value in params.f0 is returned as the native call left it,
    // whether or not the call succeeded; _rawType travels in i1.
    return params.f0;
  }

  public static int setHoldingRegister(int _addr, int _rawType, float _value)
  {
    params.i0 = _addr;
    params.i1 = _rawType;
    // The float goes in f0, next to the address in i0 and _rawType in i1; res comes back
    // unchanged.
    params.f0 = _value;
    Lib_n.CallFunc(244, params, Sys.context);
    return params.res;
  }

  public static float getInputRegister(int _addr, int _rawType)
  {
    params.i0 = _addr;
    params.i1 = _rawType;
    Lib_n.CallFunc(245, params, Sys.context);
    // Like getHoldingRegister, this returns f0 without consulting res.
    return params.f0;
  }

  public static int setInputRegister(int _addr, int _rawType, float _value)
  {
    params.i0 = _addr;
    params.i1 = _rawType;
    params.f0 = _value;
    Lib_n.CallFunc(246, params, Sys.context);
    return params.res;
  }

////////////////////////////////////////////////////////
// Native Call Parameters
////////////////////////////////////////////////////////

  public static ParamModbusSlave params = new ParamModbusSlave();

////////////////////////////////////////////////////////
// Method IDs
////////////////////////////////////////////////////////

  public static int MBSLAVE_NETWORK_TCP_REGISTER;
  public static int MBSLAVE_NETWORK_TCP_UNREGISTER;
  public static int MBSLAVE_NETWORK_SERIAL_REGISTER;
  public static int MBSLAVE_NETWORK_SERIAL_UNREGISTER;
  public static int MBSLAVE_ENABLE_TCP;
  public static int MBSLAVE_ENABLE_SERIAL;
  public static int MBSLAVE_SET_TCP_SETTING;
  public static int MBSLAVE_TCP_DEBUG_MODE;
  public static int MBSLAVE_SERIAL_DEBUG_MODE;
  public static int MBSLAVE_MAX_CONNECTION;
  public static int MBSLAVE_CLIENT_CONNECTED;
  public static int MBSLAVE_COMM_LOST_INTERVAL;
  public static int MBSLAVE_TCP_COMM_LOST_STATE;
  public static int MBSLAVE_SERIAL_COMM_LOST_STATE;
  public static int MBSLAVE_GET_TCP_VERSION;
  public static int MBSLAVE_SET_COMM_PORT;
  public static int MBSLAVE_SET_SERIAL_ID;
  public static int MBSLAVE_SET_BYTE_ORDER;
  public static int MBSLAVE_GET_VERSION;
  public static int MBSLAVE_GET_COIL_STATUS;
  public static int MBSLAVE_SET_COIL_STATUS;
  public static int MBSLAVE_GET_INPUT_STATUS;
  public static int MBSLAVE_SET_INPUT_STATUS;
  public static int MBSLAVE_GET_HOLDING_REGISTER;
  public static int MBSLAVE_SET_HOLDING_REGISTER;
  public static int MBSLAVE_GET_INPUT_REGISTER;
  public static int MBSLAVE_SET_INPUT_REGISTER;

////////////////////////////////////////////////////////
// Static Initialization
////////////////////////////////////////////////////////

  public void _iInit()
  {
  }

  /**
   * Initializes the shared params through its _iInit; this must run before any method above writes
   * to or reads params.
   */
  public static void _sInit()
  {
    params._iInit();
  }

}
