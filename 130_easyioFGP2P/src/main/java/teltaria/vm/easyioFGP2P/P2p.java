/*
 * Bridges Java calls to numbered native P2P functions through Lib_n.CallFunc. Each method writes
 * its arguments into the one shared static params object, invokes a fixed function number with
 * Sys.context, then reads its answer back from that same object. A result therefore holds only
 * until the next call overwrites params.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class P2p {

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

    /**
     * Shared in/out buffer: i0, i1 and l0 carry inputs and some outputs, while res carries the
     * status.
     */
    public static ParamP2p params = new ParamP2p();

    public static StrRef getVersion() {

        Lib_n.CallFunc(222, params, Sys.context);
        // A nonzero res means the call failed, so KitConst.str1 is returned in place of
        // params.version.
        boolean isTimedOut = params.res != 0;
        return (isTimedOut ? KitConst.str1 : params.version);

    }

    public static int setDebugMode(int _mode) {
        params.i0 = _mode;
        Lib_n.CallFunc(223, params, Sys.context);
        return params.res;
    }

    public static int udpEnable(int _enable) {
        params.i0 = _enable;
        Lib_n.CallFunc(224, params, Sys.context);
        return params.res;
    }

    public static int setUdpPort(int _port) {
        params.i0 = _port;
        Lib_n.CallFunc(225, params, Sys.context);
        return params.res;
    }

    public static int setUpdateFreq(int _index, int _freq) {
        params.i0 = _index;
        params.i1 = _freq;
        Lib_n.CallFunc(226, params, Sys.context);
        return params.res;
    }

    public static long getIntegerValue(int _index) {
        params.i0 = _index;
        Lib_n.CallFunc(227, params, Sys.context);
        // The value comes back in l0, and res is not passed on to the caller.
        return params.l0;
    }

    public static int setIntegerValue(int _index, long _value, byte _isOutput) {
        params.i0 = _index;
        // Any nonzero byte becomes 1, so 5 is sent as 1.
        params.i1 = (_isOutput != 0 ? 1 : 0);
        params.l0 = _value;
        Lib_n.CallFunc(228, params, Sys.context);
        return params.res;
    }

    public static byte getBroadcastStatus() {
        Lib_n.CallFunc(241, params, Sys.context);
        // Only an i0 of exactly 1 maps to 1; any other value, such as 2, gives 0.
        return (params.i0 == 1 ? (byte) 1 : (byte) 0);
    }

    public static int setVlanAddress(int _vlan) {
        params.i0 = _vlan;
        Lib_n.CallFunc(242, params, Sys.context);
        return params.res;
    }

    public static int setBroadcastRequest() {
        // The request flag is always sent as 1, so the caller passes no argument.
        params.i0 = 1;
        Lib_n.CallFunc(243, params, Sys.context);
        return params.res;
    }

    public void _iInit() {
        
    }

    public static void _sInit() {
        params._iInit();
    }

}
