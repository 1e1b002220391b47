/*
 * Wraps library functions numbered 300 to 313, each reached through Lib_n.CallFunc with one shared
 * static HaystackArg. A wrapper writes its inputs into arg, calls only when smLoad is nonzero, and
 * reads its result back from arg; with smLoad zero the call is skipped and arg's current contents
 * are returned. SM_load must succeed first, and _sInit clears the flag again. Returned StrRefs are
 * arg's own buffers, so a later wrapper can overwrite them.
 */
package teltaria.vm.easyioHaystack;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class Haystack
  
{
  
  public static int HAYSTACK_SM_LOAD;
  public static int HAYSTACK_SM_TRACE;
  public static int HAYSTACK_GET_APPVER;
  public static int HAYSTACK_SET_CONFIG;
  public static int HAYSTACK_SET_SERVER;
  public static int HAYSTACK_SUBS_COMP;
  public static int HAYSTACK_UNSUBS_COMP;
  public static int HAYSTACK_SET_COMP;
  public static int HAYSTACK_SET_PROP;
  public static int HAYSTACK_SET_MARK;
  public static int HAYSTACK_GET_MSG_REQ;
  public static int HAYSTACK_SET_MSG_RSP;
  public static int HAYSTACK_MD5_ENCODE;
  public static int HAYSTACK_BASE64_DECODE;
  /**
   * Set to 1 only when SM_load sees a return code of 1; every other wrapper checks it before
   * calling the library.
   */
  public static byte smLoad = 0;



  /**
   * Single argument block shared by every wrapper, carrying inputs into and results out of each
   * library call.
   */
  public static HaystackArg arg = new HaystackArg( ) ;

  
  public static byte SM_load()
  { 
    Lib_n.CallFunc( 300, arg, Sys.context ) ;
    // Only a return of exactly 1 counts as loaded; for example ret 2 gives 0 and leaves smLoad as
    // it was.
    byte retVal = arg.ret == 1 ? (byte) 1: (byte) 0;
    
    if ( retVal != 0 )
      smLoad = 1;
    return ( byte )( retVal );
  }
  
  public static void SM_trace()
  {
    if ( smLoad != 0 )
      Lib_n.CallFunc( 301, arg, Sys.context ) ;
  }

  public static StrRef get_appVer()
  {
    if ( smLoad != 0 )
      Lib_n.CallFunc( 302, arg, Sys.context ) ;
    // Returns the shared sa32 buffer; without a loaded library it holds whatever was last written
    // there.
    return arg.sa32;
  }

  public static void set_config(byte iaFlag, byte ibFlag)
  {
    // Flags are normalised to 0 or 1 (for example 5 becomes 1) and stored even when the call is
    // skipped.
    arg.ia = iaFlag != 0 ? (int) 1 : (int) 0;
    arg.ib = ibFlag != 0 ? (int) 1 : (int) 0;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 303, arg, Sys.context ) ;
  }

  public static void set_server(StrRef ia, StrRef ib, StrRef s)
  {
    Str_n.copyFromStr( arg.sa32, ia, 32, Sys.context ) ;
    Str_n.copyFromStr( arg.sb32, ib, 32, Sys.context ) ;
    Str_n.copyFromStr( arg.sa64, s, 64, Sys.context ) ;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 304, arg, Sys.context ) ;
  }

  public static int subs_comp()
  {
    if ( smLoad != 0 )
      Lib_n.CallFunc( 305, arg, Sys.context ) ;
    return arg.ia;
  }

  public static void unsubs_comp(int ia)
  {
    arg.ia = ia;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 306, arg, Sys.context ) ;
  }

  public static void set_comp(int ia, int unit, StrRef unitName, StrRef s)
  {
    arg.ia = ia;
    arg.ib = unit;
    Str_n.copyFromStr( arg.sa32, unitName, 32, Sys.context ) ;
    Str_n.copyFromStr( arg.sa64, s, 64, Sys.context ) ;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 307, arg, Sys.context ) ;
  }

  public static void set_prop(int ia, int unit, StrRef unitName)
  {
    arg.ia = ia;
    arg.ib = unit;
    Str_n.copyFromStr( arg.sa32, unitName, 32, Sys.context ) ;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 308, arg, Sys.context ) ;
  }

  public static void set_mark(int ia, StrRef s)
  {
    arg.ia = ia;
    Str_n.copyFromStr( arg.sa64, s, 64, Sys.context ) ;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 309, arg, Sys.context ) ;
  }

  public static StrRef get_msg_req()
  {
    if ( smLoad != 0 )
      Lib_n.CallFunc( 310, arg, Sys.context ) ;
    return arg.sa4096;
  }

  public static void set_msg_rsp(StrRef s)
  {
    Str_n.copyFromStr( arg.sa4096, s, 4096, Sys.context ) ;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 311, arg, Sys.context ) ;
  }

  public static StrRef md5_encode(StrRef s)
  {
    Str_n.copyFromStr( arg.sa64, s, 64, Sys.context ) ;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 312, arg, Sys.context ) ;
    // Input and result share sa64, so without a loaded library the copied input itself comes back.
    return arg.sa64;
  }

  public static StrRef base64_decode(StrRef s)
  {
    Str_n.copyFromStr( arg.sa64, s, 64, Sys.context ) ;
    if ( smLoad != 0 )
      Lib_n.CallFunc( 313, arg, Sys.context ) ;
    return arg.sa64;
  }

  
  
  public Haystack() {  }
  public void _iInit() {}
  /**
   * Clears the loaded flag, so SM_load must succeed again before any wrapper reaches the library.
   */
  public static void _sInit() 
  {
    smLoad = 0;
    arg._iInit();
    
  }
  
 }
