/*
 * Wraps native library calls for the modem: each static method writes its inputs into the one
 * shared ParamSms object, calls Lib_n.CallFunc with a fixed function number and reads result
 * fields back. Because every call shares params, a result must be read before the next call
 * overwrites it, and _sInit must set params up before first use. The version field carries strings
 * both ways: phone number and message in, and version or error text out. Three status getters all
 * call function 252, each reading a different field.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.easyioFWDriver.FwIpAddr;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class smsNative 
{
  public static int SMS_GETVERSION;
  public static int SMS_DEBUG;
  public static int SMS_ENABLE;
  public static int SMS_PING;
  public static int SMS_SETCONNECTIONPARAMS;
  public static int SMS_SETPHONENUM;
  public static int SMS_SETMESSAGE;
  public static int SMS_GETSIGNALPERCENTAGE;
  public static int SMS_GETSTATUS;

  public static ParamSms params = new ParamSms(); 
    
  public static StrRef getVersion()
  { 
     Lib_n.CallFunc(244, smsNative.params, Sys.context);
     // A res of -1 maps to KitConst.str1, which SmsService.execute treats as no version.
     if(smsNative.params.res == -1)
        return KitConst.str1;
   else
        return smsNative.params.version;

  }

  public static int debug(byte i)
  {
    
    // Byte flags are normalised to 0 or 1 before the call.
    smsNative.params.i0 = (i != (byte)0) ? 1 : 0;
    Lib_n.CallFunc(245, smsNative.params, Sys.context);

    return smsNative.params.res ;

  }

  public static int enable(byte i)
  {
    smsNative.params.i0 = (i != (byte)0) ? 1 : 0;
    Lib_n.CallFunc(246, smsNative.params, Sys.context);

    return smsNative.params.res;

  }

  public static int ping(byte i)
  {
    smsNative.params.i0 = (i != (byte)0) ? 1 : 0;
    Lib_n.CallFunc(247, smsNative.params, Sys.context);

    return smsNative.params.res;

  }

  public static int setConnectionParam(byte i,int v0,FwIpAddr ip,int v1,int v2)
  {
    smsNative.params.i0 = (i != (byte)0) ? 1 : 0;
    smsNative.params.i1 = v0;
    smsNative.params.addr = ip;
    smsNative.params.i2 = v1;
    smsNative.params.i3 = v2;

    Lib_n.CallFunc(248, smsNative.params, Sys.context);

    return smsNative.params.res;

  }

  public static int setPhoneNum( StrRef v0)
  {

    smsNative.params.version = v0;
   Lib_n.CallFunc(249, smsNative.params, Sys.context);

    return smsNative.params.res;

  }

  public static int setMessage(byte i,StrRef v0,int v1)
  {
    smsNative.params.i0 = (i != (byte)0) ? 1 : 0;
    smsNative.params.version = v0;
    // i1 carries the message length the caller computed.
    smsNative.params.i1 = v1;

   Lib_n.CallFunc(250, smsNative.params, Sys.context);

    return smsNative.params.res;

  }

  public static float getSignalPercentage()
  {
    Lib_n.CallFunc(251, smsNative.params, Sys.context);

    return smsNative.params.f0;

  }

  public static byte getstatus_connection()
  {
      byte b;
      Lib_n.CallFunc(252, smsNative.params, Sys.context);

      // Only an i0 of exactly 1 counts as connected.
      if(smsNative.params.i0==1)
      {
          b = (byte)1;
      }
      else
      {
          b = (byte)0;
      }

      return b;
  }

  public static StrRef getstatus_error()
  {
      Lib_n.CallFunc(252, smsNative.params, Sys.context);

       // Error text equal to KitConst.str1 is returned as the constant itself rather than
       // params.version.
       if(Str_n.equals(smsNative.params.version,KitConst.str1, Sys.context) != 0)
          return KitConst.str1;
       else
          return smsNative.params.version;

  }

  public static byte getstatus_message( )
  {
      byte b;
      Lib_n.CallFunc(252, smsNative.params, Sys.context);
      b = (byte)0;

      // Only an i1 of exactly 1 gives 1; work's state 2 keeps waiting while this returns 1.
      if(smsNative.params.i1==1)
      {
              b = (byte)1;

      }

      return b;

  }

  public void _iInit()
  {
  }

  public static void _sInit()
  {
    smsNative.params._iInit();
  }
}
