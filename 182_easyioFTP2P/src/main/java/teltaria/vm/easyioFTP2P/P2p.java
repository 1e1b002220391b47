/*
 * Thin static bridge to native P2P functions numbered 26 through 39 in Lib_n.CallFunc. Every call
 * writes its arguments into one shared ParamP2p object, invokes the function, and reads the result
 * (res, i0, l0 or version) back from that same object. Because this state is shared, calls must
 * not overlap, and _sInit must run first so that params is initialised.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGP2P.ParamP2p;
import teltaria.vm.easyioFT.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Sys;

public class P2p
{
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
  
  public static StrRef getVersion()
  {
    Lib_n.CallFunc(26, params, Sys.context);
    
    if ((params.res == 0))
    {
      // On res 0 the text comes from the shared params.version field; in all other cases
      // KitConst.str1 is returned.
      return params.version;
    }
    
    return KitConst.str1;
  }
  
  public static int setDebugMode(int debug)
  {
    params.i0 = debug;
    Lib_n.CallFunc(27, params, Sys.context);
    
    return params.res;
  }
  
  public static int udpEnable(int enable)
  {
    params.i0 = enable;
    Lib_n.CallFunc(28, params, Sys.context);
    
    return params.res;
  }
  
  public static int setUdpPort(int udpPort)
  {
    params.i0 = udpPort;
    Lib_n.CallFunc(29, params, Sys.context);
    
    return params.res;
  }
  
  public static int setUpdateFreq(int minTime, int maxTime)
  {
    params.i0 = minTime;
    params.i1 = maxTime;
    Lib_n.CallFunc(30, params, Sys.context);
    
    return params.res;
  }
  
  public static long getIntegerValue(int address)
  {
    params.i0 = address;
    Lib_n.CallFunc(31, params, Sys.context);
    
    // Returns l0 without checking res.
    return params.l0;
  }
  
  public static int setIntegerValue(int address, long value , byte isBroadcast)
  {
    params.i0 = address;
    // Any nonzero flag is sent as 1.
    params.i1 = (isBroadcast != 0 ? 1 : 0);
    params.l0 = value;
    Lib_n.CallFunc(32, params, Sys.context);
    
    return params.res;
  }
  
  public static byte getBroadcastStatus()
  {
    Lib_n.CallFunc(33, params, Sys.context);
    
    // The status is returned in i0, not res; only the value 1 counts as true.
    return (params.i0 == 1 ? (byte)1 : (byte)0);
  }
  
  public static int setVlanAddress(int vlanAddress)
  {
    params.i0 = vlanAddress;
    Lib_n.CallFunc(34, params, Sys.context);
    
    return params.res;
  }
  
  public static int setBroadcastRequest()
  {
    // The request always sends 1 in i0.
    params.i0 = 1;
    Lib_n.CallFunc(35, params, Sys.context);
    
    return params.res;
  }
  
  public static byte getBooleanValue(int address, int bit)
  {
    params.i0 = address;
    params.i1 = bit;
    Lib_n.CallFunc(36, params, Sys.context);
    
    // Only i0 equal to 1 maps to true.
    return ((params.i0 == 1) ? (byte)1 : (byte)0);
  }
  
  public static int setBooleanValue(int address, int bit, byte value, byte isBroadcast)
  {
    params.i0 = address;
    params.i1 = (isBroadcast != 0 ? 1 : 0);
    params.i2 = bit;
    // Any nonzero value is sent as 1L.
    params.l0 = (value != 0 ? 1L : 0L);
    Lib_n.CallFunc(37, params, Sys.context);
    
    return params.res;
  }
  
  public static StrRef getPointName(int address)
  {
    params.i0 = address;
    Lib_n.CallFunc(38, params, Sys.context);
    
    if ((params.res == 0))
    {
      // Shares params.version with getVersion, so the returned text is whatever the native call
      // left in that field.
      return params.version;
    }

    return KitConst.str1;
  }
      
  public static int setPointName(int address, Buf value, byte isBroadcast, byte readWrite)
  {
    params.i0 = address;
    params.i1 = (isBroadcast != 0 ? 1 : 0);
    // The buffer size is masked to 16 bits before it is passed.
    params.i2 = value.size & 0xFFFF;
    params.i3 = (readWrite != 0 ? 1 : 0);
    params.version = Buf_n.toStr(value, Sys.context);
    Lib_n.CallFunc(39, params, Sys.context);
      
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
    // Initialises the shared parameter block that every static call above writes into.
    P2p.params._iInit();
  }
}
