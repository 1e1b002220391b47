/*
 * Wraps a native P2P library behind static methods. Each call writes its arguments into the one
 * shared `params` object, passes it with `Sys.context` to `Lib_n.CallFunc`, and reads the result
 * back from fields of that same object. Calls must not overlap, because each one overwrites the
 * argument and result fields the others rely on.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

public class P2p
{

  public static StrRef getVersion() {
    Lib_n.CallFunc(222, params, Sys.context);
    // The double ternary reduces to `res == 0`. On success it returns the string the native side
    // left in `params.version`; otherwise it returns `KitConst.str1`.
    return (params.res != 0 ? 1 : 0) == 0 ? params.version : KitConst.str1;
  }

  public static int setDebugMode(int debug) {
    params.i0 = debug;
    Lib_n.CallFunc(223, params, Sys.context);
    return params.res;
  }

  public static int udpEnable(int enable) {
    params.i0 = enable;
    Lib_n.CallFunc(224, params, Sys.context);
    return params.res;
  }

  public static int setUdpPort(int port) {
    params.i0 = port;
    Lib_n.CallFunc(225, params, Sys.context);
    return params.res;
  }

  public static int setUpdateFreq(int index, int freq) {
    params.i0 = index;
    params.i1 = freq;
    Lib_n.CallFunc(226, params, Sys.context);
    return params.res;
  }

  public static long getIntegerValue(int index)
  {
    params.i0 = index;
    Lib_n.CallFunc(227, params, Sys.context);
    // Returns `l0` without checking `res`, so a failed call returns whatever `l0` already held.
    return params.l0;
  }

  public static int setIntegerValue(int index, long value, byte force)
  {
    params.i0 = index;
    // Any nonzero `force` byte is sent as 1, so the native side only sees 0 or 1.
    params.i1 = (force != 0 ? 1 : 0);
    params.l0 = value;
    Lib_n.CallFunc(228, params, Sys.context);
    return params.res;
  }

  public static byte getBroadcastStatus()
  {
    Lib_n.CallFunc(241, params, Sys.context);
    // Only exactly 1 in `i0` counts as on. For example, a 2 yields 0.
    return (byte)(params.i0 == 1 ? 1 : 0);
  }

  public static int setVlanAddress(int address)
  {
    params.i0 = address;
    Lib_n.CallFunc(242, params, Sys.context);
    return params.res;
  }
  
  public static int setBroadcastRequest() {
    params.i0 = 1;
    Lib_n.CallFunc(243, params, Sys.context);
    return params.res;
  }

  public static byte getBooleanValue(int index, int boolIndex)
  {
    params.i0 = index;
    params.i1 = boolIndex;
    Lib_n.CallFunc(264, params, Sys.context);
    // The outer ternary does not change the result: 1 only when `i0` is exactly 1.
    return (byte)((params.i0 == 1 ? 1 : 0) != 0 ? 1 : 0);
  }

  public static int setBooleanValue(int index, int boolIndex, byte value, byte force)
  {
    params.i0 = index;
    params.i1 = (force != 0 ? 1 : 0);
    params.i2 = boolIndex;
    // The boolean is stored in `l0`, the value slot `setIntegerValue` also uses. `boolIndex` moves
    // to `i2` because `i1` holds `force`.
    params.l0 = (value != 0 ? 1L : 0L);
    Lib_n.CallFunc(265, params, Sys.context);
    return params.res;
  }

  public static StrRef getPointName(int index) {
    params.i0 = index;
    Lib_n.CallFunc(266, params, Sys.context);
    // This uses the same success rule as `getVersion`, with the name coming back in
    // `params.version`.
    return (params.res != 0 ? 1 : 0) == 0 ? params.version : KitConst.str1;
  }

  public static int setPointName(int index, Buf pointName, byte replace, byte force)
  {
    params.i0 = index;
    params.i1 = (replace != 0 ? 1 : 0);
    // Only the low 16 bits of the size are sent. For example, 70000 becomes 4464.
    params.i2 = (pointName.size & 0xFFFF);
    params.i3 = (force != 0 ? 1 : 0);
    // The name goes out through `version`, the same field the getters read strings from.
    params.version = Buf_n.toStr(pointName, Sys.context);
    Lib_n.CallFunc(267, params, Sys.context);
    return params.res;
  }

  public static int registerWAN()
  {
    return params.res;
  }

  public static int unregisterWAN()
  {
    return params.res;
  }

  public void _iInit()
  {
  }

  public static void _sInit()
  {
    params._iInit();
  }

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

  public static ParamP2p params = new ParamP2p();
}
