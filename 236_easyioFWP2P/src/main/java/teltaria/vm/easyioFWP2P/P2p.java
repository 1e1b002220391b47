/*
 * Wraps the native P2P library behind static methods that all share one ParamP2p object. Each call
 * writes its arguments into fields of params, invokes Lib_n.CallFunc with a fixed function number,
 * and reads the result back from the same object. Because that state is shared, calls must not
 * overlap, and _sInit must run before any call so that params is initialised.
 */
package teltaria.vm.easyioFWP2P;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGP2P.ParamP2p;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

/**
 * Static wrapper around the native P2P library calls and their shared arguments.
 */
public class P2p{
  public static int P2P_VERSION;
  public static int P2P_DEBUG_MODE;
  public static int P2P_UDP_ENABLE;
  public static int P2P_UDP_PORT;
  public static int P2P_UPDATE_FREQ;
  public static int P2P_GET_INTEGER_VALUE;
  public static int P2P_SET_INTEGER_VALUE;
  public static int P2P_GET_BROADCAST;
  public static int P2P_SET_VLAN;
  public static int P2P_SET_BROADCAST_REQ;
  public static int P2P_GET_BOOLEAN_VALUE;
  public static int P2P_SET_BOOLEAN_VALUE;
  public static int P2P_GET_POINT_NAME;
  public static int P2P_SET_POINT_NAME;

  public static ParamP2p params             = new ParamP2p();

  public static StrRef getVersion()
  {
    Lib_n.CallFunc(17, params, Sys.context);
    // A nonzero result code means failure, and KitConst.str1 is returned in place of a version.
    if (params.res != 0) return KitConst.str1;
    return params.version;
  }

  public static int setDebugMode(int onOff)
  {
    params.i0 = onOff;
    Lib_n.CallFunc(18, params, Sys.context);
    return params.res;
  }

  public static int udpEnable(int onOff)
  {
    params.i0 = onOff;
    Lib_n.CallFunc(19, params, Sys.context);
    return params.res;
  }

  public static int setUdpPort(int port)
  {
    params.i0 = port;
    Lib_n.CallFunc(20, params, Sys.context);
    return params.res;
  }

  public static int setUpdateFreq(int min, int max)
  {
    params.i0 = min;
    params.i1 = max;
    Lib_n.CallFunc(21, params, Sys.context);
    return params.res;
  }

  public static long getIntegerValue(int ipAddr)
  {
    params.i0 = ipAddr;
    Lib_n.CallFunc(22, params, Sys.context);
    // Returns l0 without checking res; float points pass their values through here as raw bits.
    return params.l0;
  }

  public static int setIntegerValue(int ipAddr, long value, byte mod)
  {
    params.i0 = ipAddr;
    // Any nonzero mod is reduced to 1 before the call.
    params.i1 = (mod != 0 ) ? 1:0;
    params.l0 = value;
    Lib_n.CallFunc(23, params, Sys.context);
    return params.res;
  }

  public static byte getBroadcastStatus()
  {
    Lib_n.CallFunc(24, params, Sys.context);
    // Only an i0 value of exactly 1 reads as a good status, and any other value gives 0.
    if (params.i0 == 1) return 1;
    else           return 0;
  }

  public static int setVlanAddress(int vlnAddr)
  {
    params.i0 = vlnAddr;
    Lib_n.CallFunc(25, params, Sys.context);
    return params.res;
  }

  public static int setBroadcastRequest()
  {
    params.i0 = 1;
    Lib_n.CallFunc(26, params, Sys.context);
    return params.res;
  }


  public static byte getBooleanValue(int ipAddr, int index)
  {
    params.i0 = ipAddr;
    params.i1 = index;
    Lib_n.CallFunc(27, params, Sys.context);
    // The boolean result comes back in i0, overwriting the address that was passed in.
    return (params.i0 == 1) ? (byte)1:(byte)0;
  }

  public static int setBooleanValue(int index, int ipAddr, byte value, byte mod)
  {

    // The index goes in i0 and the address in i2, the reverse of the order used by
    // getBooleanValue.
    params.i0 = index;
    params.i1 = (mod != 0) ? 1:0;;
    params.i2 = ipAddr;
    params.l0 = (value != 0) ? 1L:0;
    Lib_n.CallFunc(28, params, Sys.context);
    return params.res;
  }

  public static StrRef getPointName(int ipAddr)
  {
    params.i0 = ipAddr;
    Lib_n.CallFunc(29, params, Sys.context);
    // On a failed call KitConst.str1 comes back in place of a name; otherwise the name arrives in
    // the version field.
    if (params.res != 0) return KitConst.str1;
    return params.version;
  }

  public static int setPointName(int ipAddr, Buf name, byte mod, byte readWrite)
  {
    params.i0 = ipAddr;
    params.i1 = (mod != 0) ? 1:0;
    // The buffer size is masked to 16 unsigned bits before it goes to the library.
    params.i2 = name.size&0xFFFF ;;
    params.i3 = readWrite != 0? 1 : 0;
    // The version field is reused to carry the name into the library.
    params.version =  Buf_n.toStr(name, Sys.context);
    Lib_n.CallFunc(30, params, Sys.context);
    return params.res;
  }

  public static int registerWAN()
  {
    // Makes no native call, so it returns whatever result code the previous call left.
    return params.res;
  }

  public static int unregisterWAN()
  {
    return params.res;
  }

  public void _iInit() {}

  public static void _sInit()
  {
    params._iInit();
  }

}
