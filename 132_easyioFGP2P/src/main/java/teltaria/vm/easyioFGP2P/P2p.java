/*
 * Wraps a set of native peer-to-peer functions for the firmware. Each static method writes its
 * arguments into the one shared params block, calls Lib_n.CallFunc with a fixed function number
 * and Sys.context, then reads its result back from fields of that same block. Because every call
 * reuses this block, each output has to be read before the next call overwrites it. _sInit
 * prepares the block by calling its _iInit.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

//interface between P2p kit and main firmware
public class P2p {
    public static int P2P_DEBUG_MODE;
    public static int P2P_UDP_ENABLE;
    public static int P2P_UDP_PORT;
    public static int P2P_UPDATE_FREQ;
    public static int P2P_GET_INTEGER_VALUE;
    public static int P2P_SET_VLAN;
    public static int P2P_VERSION;
    public static int P2P_SET_INTEGER_VALUE;

    public static int P2P_GET_BROADCAST;
    public static int P2P_SET_BROADCAST_REQ;
    public static ParamP2p params = new ParamP2p();

    /**
     * Yields the version string held in params only when res is zero; any nonzero res returns
     * KitConst.str1 instead.
     */
    public static StrRef getVersion(){
        Lib_n.CallFunc(222, params, Sys.context);

        if(params.res != 0){
            return  KitConst.str1;
        }else{
            return params.version;
        }
    }

    public static int setDebugMode(int db){
        params.i0 = db;
        Lib_n.CallFunc(223, params, Sys.context);
        return params.res;
    }

    public static int udpEnable(int index){
        params.i0 = index;
        Lib_n.CallFunc(224, params, Sys.context);
        return params.res;
    }

    public static int setUdpPort(int index){
        params.i0 = index;
        Lib_n.CallFunc(225, params, Sys.context);
        return params.res;
    }

    public static int setUpdateFreq(int index, int freq){
        params.i0 = index;
        params.i1 = freq;
        Lib_n.CallFunc(226, params, Sys.context);
        return params.res;
    }

    /**
     * Takes the value from l0 without checking res, so the caller gets whatever l0 holds after the
     * call.
     */
    public static long getIntegerValue(int index){
        params.i0 = index;
        Lib_n.CallFunc(227, params, Sys.context);
        return params.l0;
    }

    public static int setIntegerValue(int index, long value, byte status){
        params.i0 = index;
        // Any nonzero status byte, such as 5 or -1, is passed as 1; zero is passed as 0.
        params.i1 = status != 0 ? 1:0;
        params.l0 = value;
        Lib_n.CallFunc(228, params, Sys.context);
        return params.res;
    }

    public static byte getBroadcastStatus(){
        Lib_n.CallFunc(229, params, Sys.context);
        // Only an i0 of exactly 1 maps to 1; any other value, for example 2 or -1, maps to 0.
        return (byte) (params.i0 == 1 ? 1:0);
    }

    public static int setVlanAddress(int vlan){
        params.i0 = vlan;
        Lib_n.CallFunc(230, params, Sys.context);
        return params.res;
    }

    public static int setBroadcastRequest(){
        // The request takes no argument, so i0 is always set to 1 before the call.
        params.i0 = 1;
        Lib_n.CallFunc(231, params, Sys.context);
        return params.res;
    }

    public void _iInit() {}

    // static initializer: initializes the shared parameter block
    public static void _sInit() {
        params._iInit();
    }
}
