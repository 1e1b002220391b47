/*
 * Runs BACnet/IP and MS/TP links through a native library reached by Lib_n.CallFunc and mirrors
 * their state into component slots. start opens the native service and replays the enable slots,
 * and changed pushes enable, port, baud rate and MAC edits to the library. execute polls
 * checkState on a tick interval while either link is enabled. Every native call uses the one
 * static params_svc record, setting addr or i0–i2 as inputs and reading results back, so each call
 * overwrites what the previous one left. stop disables both links before closing the service.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.IPConfig;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetService extends Service
{

  public byte ipEnabled;
  public int ipStatus;
  public Buf ipFaultCause;
  public Buf ip;
  public Buf ipMAC;
  public int ipPort;
  public int ipMaxAPDU;
  public int ipSegSupport;
  public byte mstpEnabled;
  public int mstpStatus;
  public Buf mstpFaultCause;
  public int mstpComPort;
  public int mstpBaudRate;
  public int mstpMAC;
  public int mstpMaxAPDU;
  public int mstpSegSupport;
  public static StrRef baudRateRange;
  public static Param_BACSvc params_svc = new Param_BACSvc();
  public static int BACNET_SERVICE_ENABLE_MSTP;
  public static int BACNET_SERVICE_START;
  public static int BACNET_SERVICE_STOP;
  public static int BACNET_SERVICE_ENABLE_IP;
  public static int BACNET_SERVICE_GET_PARAMS;
  public static int PARAMS_STATUS;
  public static int PARAMS_IP_MAXAPDU;
  public static int PARAMS_IP_SEGSUPP;
  public static int PARAMS_MSTP_MAXAPDU;
  public static int PARAMS_MSTP_SEGSUPP;
  public static int ERR_OK;
  public static int ERR_IP_INVALID_PORT;
  public static int ERR_MSTP_INVALID_MAC;
  /**
   * Nonzero while the matching link is enabled and execute should poll its status.
   */
  public byte checkIpState;
  public byte checkMstpState;
  /**
   * Tick reading at the last poll; execute polls again once checkStateTimeout ticks have passed.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public static StrRef statusRange;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  public static int BAC_REQOPEN_BACSERVER;
  public static int BAC_REQOPEN_BACCLIENT;
  public static int BAC_REQOPEN_BIP;
  public static int BAC_REQOPEN_MSTP;
  public static int BAC_REQCLOSE_BACSERVER;
  public static int BAC_REQCLOSE_BACCLIENT;
  public static int BAC_REQCLOSE_BIP;
  public static int BAC_REQCLOSE_MSTP;
  public static int BAC_BACSERVER_RUN;
  public static int BAC_BACCLIENT_RUN;
  public static int BAC_BIP_RUN;
  public static int BAC_MSTP_RUN;
  public static int BAC_BACSERVER_ERROR;
  public static int BAC_BACCLIENT_ERROR;
  public static int BAC_BIP_ERROR;
  public static int BAC_MSTP_ERROR;
  public static int BAC_ERR_BIPSOCKET;
  public static int BAC_ERR_ETHSOCKET;
  public static int BAC_ERR_MSTPBAUDRATE;
  public static int BAC_ERR_OBJID;
  public static int BAC_ERR_OBJNAME;
  public static int BAC_ERR_SAMENET;

  public void start()
  {
    super.start();
    initBACnetService();
  }

  public void stop()
  {
    super.stop();
    closeBACnetService();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Enabling resets the poll counter, so the first check comes one interval later. Disabling
    // calls checkState at once, because execute may stop polling, which sets status 3 immediately.
    if (slot == KitConst.slotBACnetService_ipEnabled)
    {
      if (ipEnabled != 0)
      {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = (byte)1;
        refreshCounter();
      } else
      {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = (byte)0;
        checkState();
      }
    } else
    if (slot == KitConst.slotBACnetService_mstpEnabled)
    {
      if (mstpEnabled != 0)
      {
        enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC);
        checkMstpState = (byte)1;
        refreshCounter();
      } else
      {
        enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC);
        checkMstpState = (byte)0;
        checkState();
      }
    } else
    if (slot == KitConst.slotBACnetService_ipPort)
    {
      // The new port is sent only when IP is enabled, but ipMAC is always rebuilt as ip, str63 and
      // the port in hex, e.g. 47808 gives "bac0".
      if (ipEnabled != 0)
        enableBacnetIp(ipPort, (byte)1);
      ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
      ipMAC.concat(KitConst.str63);
      ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
      changed(KitConst.slotBACnetService_ipMAC);
    } else
    if ((slot == KitConst.slotBACnetService_mstpBaudRate || slot == KitConst.slotBACnetService_mstpMAC) && mstpEnabled != 0)
      enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC);
  }

  public void execute()
  {
    // poll the native status periodically while a link is enabled
    if ((checkIpState != 0 || checkMstpState != 0) && (long)Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout)
    {
      checkState();
      refreshCounter();
    }
  }

  /**
   * Starts the native service before any parameter reads. It then copies the current address from
   * IPConfig into ip, builds ipMAC and loads max APDU and segmentation values for both links. The
   * enable slots are replayed last, so links open with ip and port already set.
   */
  public void initBACnetService()
  {
    serviceStart();
    ip.copyFromStr(Buf_n.toStr(getIPConfig().currentIpAddress, Sys.context));
    changed(KitConst.slotBACnetService_ip);
    ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
    ipMAC.concat(KitConst.str63);
    ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
    changed(KitConst.slotBACnetService_ipMAC);
    setInt(KitConst.slotBACnetService_ipMaxAPDU, getIpMaxAPDU());
    setInt(KitConst.slotBACnetService_ipSegSupport, getIpSegSupp());
    changed(KitConst.slotBACnetService_ipEnabled);
    setInt(KitConst.slotBACnetService_mstpMaxAPDU, getMstpMaxAPDU());
    setInt(KitConst.slotBACnetService_mstpSegSupport, getMstpSegSupp());
    changed(KitConst.slotBACnetService_mstpEnabled);
  }

  /**
   * Both links are disabled before serviceStop closes the native service.
   */
  public void closeBACnetService()
  {
    enableBacnetIp(ipPort, (byte)0);
    enableBacnetMstp((byte)0, mstpBaudRate, mstpMAC);
    serviceStop();
  }

  /**
   * One native call with addr 1 fills i0 with a status word, and i1 and i2 with the IP and MS/TP
   * fault codes. Each link gets status 3 when not enabled, 2 when its error bit is set, 1 when its
   * run bit is clear and 0 otherwise. Only the error case passes a nonzero fault code.
   */
  public void checkState()
  {
    params_svc.addr = 1;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    if (ipEnabled != 1)
    {
      setInt(KitConst.slotBACnetService_ipStatus, 3);
      setFaultIP(0);
    } else
    if (isIpError(params_svc.i0) != 0)
    {
      setInt(KitConst.slotBACnetService_ipStatus, 2);
      setFaultIP(params_svc.i1);
    } else
    if (isIpRun(params_svc.i0) != 1)
    {
      setInt(KitConst.slotBACnetService_ipStatus, 1);
      setFaultIP(0);
    } else
    {
      setInt(KitConst.slotBACnetService_ipStatus, 0);
      setFaultIP(0);
    }
    if (mstpEnabled != 1)
    {
      setInt(KitConst.slotBACnetService_mstpStatus, 3);
      setFaultMstp(0);
    } else
    if (isMstpError(params_svc.i0) != 0)
    {
      setInt(KitConst.slotBACnetService_mstpStatus, 2);
      setFaultMstp(params_svc.i2);
    } else
    if (isMstpRun(params_svc.i0) != 1)
    {
      setInt(KitConst.slotBACnetService_mstpStatus, 1);
      setFaultMstp(0);
    } else
    {
      setInt(KitConst.slotBACnetService_mstpStatus, 0);
      setFaultMstp(0);
    }
  }

  public IPConfig getIPConfig()
  {
    return (IPConfig)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeIPConfig);
  }

  /**
   * Codes 0 and 1 map to fixed texts. Any other code becomes str31 followed by the code in
   * decimal, e.g. 7 appends "7".
   */
  public void setFaultIP(int err)
  {
    switch (err)
    {
    case 0:
      ipFaultCause.copyFromStr(KitConst.str5);
      break;

    case 1:
      ipFaultCause.copyFromStr(KitConst.str64);
      break;

    default:
      ipFaultCause.clear();
      ipFaultCause.concat(KitConst.str31);
      ipFaultCause.concat(Sys_n.intStr(err, Sys.context));
      break;
    }
    changed(KitConst.slotBACnetService_ipFaultCause);
  }

  /**
   * Same scheme as setFaultIP, except that the special code is 3 instead of 1.
   */
  public void setFaultMstp(int err)
  {
    switch (err)
    {
    case 0:
      mstpFaultCause.copyFromStr(KitConst.str5);
      break;

    case 3:
      mstpFaultCause.copyFromStr(KitConst.str65);
      break;

    default:
      mstpFaultCause.clear();
      mstpFaultCause.concat(KitConst.str31);
      mstpFaultCause.concat(Sys_n.intStr(err, Sys.context));
      break;
    }
    changed(KitConst.slotBACnetService_mstpFaultCause);
  }

  public void refreshCounter()
  {
    checkStateCounter = Sys_n.ticks(Sys.context);
  }

  /**
   * Each of these tests masks one bit of the status word from checkState: 0x400000 and 0x400 for
   * IP error and run, 0x800000 and 0x800 for MS/TP.
   */
  public byte isIpError(int status)
  {
    return (status & 0x400000) != 0x400000 ? (byte)0 : (byte)1;
  }

  public byte isIpRun(int status)
  {
    return (status & 0x400) != 0x400 ? (byte)0 : (byte)1;
  }

  public byte isMstpError(int status)
  {
    return (status & 0x800000) != 0x800000 ? (byte)0 : (byte)1;
  }

  public byte isMstpRun(int status)
  {
    return (status & 0x800) != 0x800 ? (byte)0 : (byte)1;
  }

  /**
   * The port goes in addr and the flag in i0; the value returned is CallFunc's own result.
   */
  public static int enableBacnetIp(int port, byte en)
  {
    params_svc.addr = port;
    params_svc.i0 = en != 0 ? 1 : 0;
    int retVal = Lib_n.CallFunc(231, params_svc, Sys.context);
    return retVal;
  }

  /**
   * Baud index 0, 1 and 2 map to 9600, 19200 and 38400, and any other index falls back to 9600.
   * The result is read from params_svc.res, not from CallFunc's return value.
   */
  public static int enableBacnetMstp(byte en, int baudIdx, int mac)
  {
    params_svc.i0 = en != 0 ? 1 : 0;
    switch (baudIdx)
    {
    default:
      params_svc.i1 = 9600;
      break;

    case 0:
      params_svc.i1 = 9600;
      break;

    case 1:
      params_svc.i1 = 19200;
      break;

    case 2:
      params_svc.i1 = 38400;
      break;
    }
    params_svc.i2 = mac;
    Lib_n.CallFunc(206, params_svc, Sys.context);
    return params_svc.res;
  }

  /**
   * These four getters share native function 232 with checkState. Each picks its parameter through
   * addr (6, 7, 11 or 12) and reads the answer from i0.
   */
  public static int getIpMaxAPDU()
  {
    params_svc.addr = 6;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getIpSegSupp()
  {
    params_svc.addr = 7;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpMaxAPDU()
  {
    params_svc.addr = 11;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpSegSupp()
  {
    params_svc.addr = 12;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int serviceStart()
  {
    return Lib_n.CallFunc(229, params_svc, Sys.context);
  }

  public static int serviceStop()
  {
    return Lib_n.CallFunc(230, params_svc, Sys.context);
  }

  /**
   * Both links start disabled with status 3, and ipPort defaults to 47808, the standard BACnet/IP
   * port. The Buf fields must already exist, which the constructor ensures.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetService;
    ipEnabled = 0;
    ipStatus = 3;
    ipFaultCause._iInit(64);
    ipFaultCause.copyFromStr(KitConst.str5);
    ip._iInit(16);
    ip.copyFromStr(KitConst.str5);
    ipMAC._iInit(32);
    ipMAC.copyFromStr(KitConst.str5);
    ipPort = 47808;
    mstpEnabled = 0;
    mstpStatus = 3;
    mstpFaultCause._iInit(64);
    mstpFaultCause.copyFromStr(KitConst.str5);
    mstpComPort = 1;
    mstpBaudRate = 0;
    mstpMAC = 0;
    checkIpState = 0;
    checkMstpState = 0;
    checkStateCounter = 0L;
    // Poll interval, measured in the same units as Sys_n.ticks.
    checkStateTimeout = 5000000000L;
  }

  public static void _sInit()
  {
    // Prepares the shared params_svc record, which must happen before any native call.
    params_svc._iInit();
  }

  /**
   * Allocates the Buf fields that _iInit then initializes and fills.
   */
  public BACnetService()
  {
    ipFaultCause = new Buf();
    ip = new Buf();
    ipMAC = new Buf();
    mstpFaultCause = new Buf();
  }
}
