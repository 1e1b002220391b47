/*
 * Static wrappers around native calls that share two parameter objects, dns_params for DNS and
 * ftdrparams for the device-record lookup. Each wrapper writes its inputs into the shared object,
 * calls Lib_n.CallFunc, and reads the answer back from the same object. A later call overwrites
 * the earlier answer, so callers must read a result before the next call. Calls must not overlap
 * either. _sInit prepares both objects.
 */
package teltaria.vm.easyioFT;

public class Lib
{

  // native 77 reads a DNS parameter, native 78 issues a DNS request
  public static int dns_getState()   
  {
    // paramType selects which DNS value native 77 writes back into i1. The same pattern uses 3 for
    // the status and 5 for the result string in str1.
    dns_params.paramType = 2;
    Lib_n.CallFunc(77, dns_params, teltaria.vm.sys.Sys.context);
    return dns_params.i1;
  }

  public static int dns_getStatus()   
  {
    dns_params.paramType = 3;
    Lib_n.CallFunc(77, dns_params, teltaria.vm.sys.Sys.context);
    return dns_params.i1;
  }

  public static teltaria.vm.StrRef dns_getResultIp()   
  {
    dns_params.paramType = 5;
    Lib_n.CallFunc(77, dns_params, teltaria.vm.sys.Sys.context);
    return dns_params.str1;
  }

  /**
   * The native call's outcome is not read here, so this always returns 0. Progress has to be
   * polled through dns_getState and dns_getStatus.
   */
  public static int dns_setRequest(teltaria.vm.StrRef hostName)   
  {
    dns_params.paramType = 1;
    dns_params.i1 = 1;
    dns_params.str1 = hostName;
    Lib_n.CallFunc(78, dns_params, teltaria.vm.sys.Sys.context);
    return 0;
  }

  public static int dns_setRead()   
  {
    // paramType 0 with i1 = 1 goes to native 77 as a read request. As with dns_setRequest, the
    // return value is a constant 0.
    dns_params.paramType = 0;
    dns_params.i1 = 1;
    Lib_n.CallFunc(77, dns_params, teltaria.vm.sys.Sys.context);
    return 0;
  }

  /**
   * Returns native 109's own result code and leaves the fetched data in ftdrparams.
   * easyioFTPlatform.updateModelName treats 0 as success and then reads s0.
   */
  public static int ftdr_get(int index)   
  {
    ftdrparams.i0 = index;
    return Lib_n.CallFunc(109, ftdrparams, teltaria.vm.sys.Sys.context);
  }

  
  public void _iInit()
  {    
  }
  
  /**
   * These ints have no initializer, so each keeps Java's default of 0 unless something else
   * assigns it.
   */
  public static int GETPLATID;
  public static int GETSN;
  public static int GETMAC;
  public static int GETHOSTID;
  public static int GETVERSION;
  public static int RESTART;
  public static int REBOOT;
  public static int GETMEM;
  public static int GETTICK;
  public static int GETNOWIP;
  public static int RESETPULSECNT;
  public static int INITPULSECNT;
  public static int GETPULSECNT;
  public static int SETAO;
  public static int SETDO;
  public static int GETDO;
  public static int GETDI;
  public static int GETAI;
  public static int DNS_GETPARAM;
  public static int DNS_SETREQUEST;
  public static int FT_DNS_PARAM_READ;
  public static int FT_DNS_PARAM_REQ;
  public static int FT_DNS_PARAM_STATE;
  public static int FT_DNS_PARAM_STATUS;
  public static int FT_DNS_PARAM_HOSTNAME;
  public static int FT_DNS_PARAM_RESULT;
  public static int FT_DNS_STATE_IDLE;
  public static int FT_DNS_STATE_QUERY;
  public static int FT_DNS_STATE_RESULT;
  public static int FT_DNS_STATE_RESPONSE;
  public static int FT_DNS_STATUS_OK;
  public static int FT_DNS_STATUS_PROGRESS;
  public static int FT_DNS_STATUS_ERR;
  public static int FT_DNS_STATUS_TIMEOUT;
  public static int LASTGOODBACKUP;
  public static int SETRECOVERYMODE;
  public static int WIFISIGNAL;
  public static int FTDR_GET;
  public static int REQ_FTDR_MODEL_NAME;
  public static int ERR_OK;
  public static teltaria.vm.easyioFT.ftdns_params dns_params = new teltaria.vm.easyioFT.ftdns_params();
  public static teltaria.vm.easyioFT.ftdr_params ftdrparams = new teltaria.vm.easyioFT.ftdr_params();

  /**
   * Runs _iInit on both shared parameter objects. For ftdr_params that method is empty.
   */
  public static void _sInit()
  {
    dns_params._iInit();
    ftdrparams._iInit();
  }
  

}
