/*
 * Wraps native DNS calls around one static ftdns_params buffer. Each helper sets paramType, and
 * for requests also i1 and str1, then calls Lib_n.CallFunc 77 or 78 and reads i1 or str1 back.
 * Because the buffer is shared, each call overwrites the fields of the previous one, so a result
 * must be read before the next helper runs. JsvmBootstrap.bootstrap calls _sInit to initialise the
 * buffer.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;

public class Lib {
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

    public static ftdns_params dns_params = new ftdns_params();

    public static int dns_getState() {
        // paramType selects what call 77 reports: 2 here, 3 in dns_getStatus and 5 in
        // dns_getResultIp.
        dns_params.paramType = 2;
        Lib_n.CallFunc(77, dns_params, Sys.context);
        return dns_params.i1;
    }

    public static int dns_getStatus() {
        dns_params.paramType = 3;
        Lib_n.CallFunc(77, dns_params, Sys.context);
        return dns_params.i1;
    }

    public static StrRef dns_getResultIp() {
        dns_params.paramType = 5;
        Lib_n.CallFunc(77, dns_params, Sys.context);
        // Returns the reference held in the shared buffer; a later dns_setRequest replaces str1
        // with its host argument.
        return dns_params.str1;
    }

    public static int dns_setRequest(StrRef host) {
        dns_params.paramType = 1;
        dns_params.i1 = 1;
        dns_params.str1 = host;
        Lib_n.CallFunc(78, dns_params, Sys.context);
        // Always returns 0, whatever the native call did.
        return 0;
    }

    public static int dns_setRead() {
        dns_params.paramType = 0;
        // Sets i1 to 1 as dns_setRequest does, but uses call 77 with paramType 0 and leaves str1
        // unchanged.
        dns_params.i1 = 1;
        Lib_n.CallFunc(77, dns_params, Sys.context);
        return 0;
    }

    public void _iInit() {}

    /* Static data initialization */
    public static void _sInit()
    {
        dns_params._iInit();
    }
}
