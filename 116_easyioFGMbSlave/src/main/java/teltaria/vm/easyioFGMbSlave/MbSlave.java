/*
 * Wraps the native Modbus slave library. Each method copies its arguments into fields of one
 * static ParamModbusSlave, calls Lib_n.CallFunc with a fixed function number and the system
 * context, then reads the result back from the same object's res, f0 or version fields. Because
 * every method shares that one params object, a result is only valid until the next call, and
 * calls must not interleave. Networks first register to get an index, then pass that index as the
 * adapter argument to the settings, enable and unregister calls.
 */
package teltaria.vm.easyioFGMbSlave;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class MbSlave
{
  public static int MBSLAVE_NETWORK_TCP_REGISTER = 0;
  public static int MBSLAVE_NETWORK_TCP_UNREGISTER = 0;
  public static int MBSLAVE_NETWORK_SERIAL_REGISTER = 0;
  public static int MBSLAVE_NETWORK_SERIAL_UNREGISTER = 0;
  public static int MBSLAVE_ENABLE_TCP = 0;
  public static int MBSLAVE_ENABLE_SERIAL = 0;
  public static int MBSLAVE_SET_TCP_SETTING = 0;
  public static int MBSLAVE_TCP_DEBUG_MODE = 0;
  public static int MBSLAVE_SERIAL_DEBUG_MODE = 0;
  public static int MBSLAVE_MAX_CONNECTION = 0;
  public static int MBSLAVE_CLIENT_CONNECTED = 0;
  public static int MBSLAVE_COMM_LOST_INTERVAL = 0;
  public static int MBSLAVE_TCP_COMM_LOST_STATE = 0;
  public static int MBSLAVE_SERIAL_COMM_LOST_STATE = 0;
  public static int MBSLAVE_GET_TCP_VERSION = 0;
  public static int MBSLAVE_SET_COMM_PORT = 0;
  public static int MBSLAVE_SET_SERIAL_ID = 0;
  public static int MBSLAVE_SET_BYTE_ORDER = 0;
  public static int MBSLAVE_GET_VERSION = 0;
  public static int MBSLAVE_GET_COIL_STATUS = 0;
  public static int MBSLAVE_SET_COIL_STATUS = 0;
  public static int MBSLAVE_GET_INPUT_STATUS = 0;
  public static int MBSLAVE_SET_INPUT_STATUS = 0;
  public static int MBSLAVE_GET_HOLDING_REGISTER = 0;
  public static int MBSLAVE_SET_HOLDING_REGISTER = 0;
  public static int MBSLAVE_GET_INPUT_REGISTER = 0;
  public static int MBSLAVE_SET_INPUT_REGISTER = 0;
  /**
   * One argument and result block shared by all calls; an input written by one call stays in any
   * field that a later call does not set.
   */
  public static ParamModbusSlave params = new ParamModbusSlave();

  /**
   * Returns the native index for the network with the given id; the network classes treat -1 as a
   * failed registration and pass any other value as the adapter in later calls.
   */
  public static int registerTCPNetwork(int adapter)
  {
    params.i0 = adapter;
    Lib_n.CallFunc(119, params, Sys.context);

    return params.res;
  }

  public static int unregisterTCPNetwork(int adapter)
  {
    params.i0 = adapter;
    Lib_n.CallFunc(120, params, Sys.context);

    return params.res;
  }

  public static int registerSerialNetwork(int adapter)
  {
    params.i0 = adapter;
    Lib_n.CallFunc(121, params, Sys.context);

    return params.res;
  }

  public static int unregisterSerialNetwork(int adapter)
  {
    params.i0 = adapter;
    Lib_n.CallFunc(122, params, Sys.context);

    return params.res;
  }

  /**
   * Callers pass enable as 0 or 1; the TCP network calls this with 0 before unregistering.
   */
  public static int enableTCP(int adapter, int enable)
  {
    params.i0 = adapter;
    params.i1 = enable;
    Lib_n.CallFunc(123, params, Sys.context);

    return params.res;
  }

  public static int enableSerial(int adapter, int enable)
  {
    params.i0 = adapter;
    params.i1 = enable;
    Lib_n.CallFunc(124, params, Sys.context);

    return params.res;
  }

  /**
   * Port and timeout travel in one call, so changing either setting resends both.
   */
  public static int setTCPSetting(int adapter, int port, int timeout)
  {
    params.i0 = adapter;
    params.i1 = port;
    params.i2 = timeout;
    Lib_n.CallFunc(125, params, Sys.context);

    return params.res;
  }

  /**
   * Debug mode, max connection and comm-lost interval take no adapter argument, so their values
   * reach the native side without a network index.
   */
  public static int setTCPDebugMode(int enable)
  {
    params.i0 = enable;
    Lib_n.CallFunc(207, params, Sys.context);

    return params.res;
  }

  public static int setSerialDebugMode(int enable)
  {
    params.i0 = enable;
    Lib_n.CallFunc(208, params, Sys.context);

    return params.res;
  }

  public static int setMaxConnection(int maxconn)
  {
    params.i0 = maxconn;
    Lib_n.CallFunc(209, params, Sys.context);

    return params.res;
  }

  /**
   * Writes no inputs before the call and returns res, which ModbusSlaveTCPNetwork.execute stores
   * in its clientConnected slot each cycle.
   */
  public static int getClientConnected()
  {
    Lib_n.CallFunc(210, params, Sys.context);

    return params.res;
  }

  public static int setCommLostInterval(int interval)
  {
    params.i0 = interval;
    Lib_n.CallFunc(211, params, Sys.context);

    return params.res;
  }

  /**
   * Returns the raw res; the networks map any non-zero value to true before publishing it.
   */
  public static int getTCPCommLostState()
  {
    Lib_n.CallFunc(212, params, Sys.context);

    return params.res;
  }

  public static int getSerialCommLostState()
  {
    Lib_n.CallFunc(213, params, Sys.context);

    return params.res;
  }

  public static StrRef getTCPVersion()
  {
    Lib_n.CallFunc(214, params, Sys.context);

    // a non-zero result means the native call failed
    return params.res != 0 ? KitConst.str0 : params.version;
  }

  /**
   * Arguments go through unchanged; the serial network masks its byte fields with 0xFF first, so a
   * stored byte of -1 arrives here as 255 and not as -1.
   */
  public static int setCommPort(int adapter, int baudrate, int databits, int stopbits, int parity, int interCharDelay)
  {
    params.i0 = adapter;
    params.i1 = baudrate;
    params.i2 = databits;
    params.i3 = stopbits;
    params.i4 = parity;
    params.i5 = interCharDelay;
    Lib_n.CallFunc(126, params, Sys.context);

    return params.res;
  }

  public static int setSerialId(int adapter, int serialId)
  {
    params.i0 = adapter;
    params.i1 = serialId;
    Lib_n.CallFunc(127, params, Sys.context);

    return params.res;
  }

  /**
   * Each flag arrives as 0 or 1, which callers derive from their longByteOrder3210 and
   * floatByteOrder3210 fields.
   */
  public static int setByteOrder(int adapter, int longByteOrder3210, int floatByteOrder3210)
  {
    params.i0 = adapter;
    params.i1 = longByteOrder3210;
    params.i2 = floatByteOrder3210;
    Lib_n.CallFunc(128, params, Sys.context);

    return params.res;
  }

  public static StrRef getVersion()
  {
    Lib_n.CallFunc(129, params, Sys.context);

    // a non-zero result means the native call failed
    return params.res != 0 ? KitConst.str0 : params.version;
  }

  /**
   * Collapses res to a byte: 0 stays 0, and any other value, such as 7 or -1, becomes 1.
   */
  public static byte getCoilStatus(int serverAddress)
  {
    params.i0 = serverAddress;
    Lib_n.CallFunc(130, params, Sys.context);

    return params.res == 0 ? (byte)0 : (byte)1;
  }

  public static int setCoilStatus(int serverAddress, int status)
  {
    params.i0 = serverAddress;
    params.i1 = status;
    Lib_n.CallFunc(131, params, Sys.context);

    return params.res;
  }

  public static byte getInputStatus(int serverAddress)
  {
    params.i0 = serverAddress;
    Lib_n.CallFunc(132, params, Sys.context);

    return params.res == 0 ? (byte)0 : (byte)1;
  }

  public static int setInputStatus(int serverAddress, int status)
  {
    params.i0 = serverAddress;
    params.i1 = status;
    Lib_n.CallFunc(133, params, Sys.context);

    return params.res;
  }

  /**
   * The value comes back in f0, with modbusType sent in i1 next to the address; res is not read
   * here.
   */
  public static float getHoldingRegister(int serverAddress, int modbusType)
  {
    params.i0 = serverAddress;
    params.i1 = modbusType;
    Lib_n.CallFunc(134, params, Sys.context);

    return params.f0;
  }

  /**
   * The float goes out in f0 and the type in i1; the return value is the native res.
   */
  public static int setHoldingRegister(int serverAddress, int modbusType, float value)
  {
    params.i0 = serverAddress;
    params.i1 = modbusType;
    params.f0 = value;
    Lib_n.CallFunc(135, params, Sys.context);

    return params.res;
  }

  public static float getInputRegister(int serverAddress, int modbusType)
  {
    params.i0 = serverAddress;
    params.i1 = modbusType;
    Lib_n.CallFunc(136, params, Sys.context);

    return params.f0;
  }

  public static int setInputRegister(int serverAddress, int modbusType, float value)
  {
    params.i0 = serverAddress;
    params.i1 = modbusType;
    params.f0 = value;
    Lib_n.CallFunc(137, params, Sys.context);

    return params.res;
  }

  public void _iInit()
  {
  }

  /**
   * Class-level initialization hook; it runs the shared params object's instance initialization.
   */
  public static void _sInit()
  {
    params._iInit();
  }
}
