/*
 * Connects this service component's IP and BBMD slots to a native library reached through
 * Lib_n.CallFunc. Every call goes through one static parameter block: fields are set before the
 * call and results are read back right after it. start() opens the library and applies the initial
 * IP enable state. changed() reacts to edits of the enable, port and BBMD slots, and stop()
 * disables IP and BBMD before closing. execute() pushes the BBMD settings once after start and
 * then polls the IP status every checkStateTimeout ticks, writing the status, fault text, address
 * and MAC slots.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFT.Lib_n;
import teltaria.vm.easyioFT.Param__Str;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetService extends Service
{
  /**
   * Any nonzero value counts as enabled in changed(), but checkState() reports status 3 for every
   * value other than 1.
   */
  public byte ipEnabled;
  /**
   * Takes 0 to 3 from the ladder in checkState(), or 2 when serviceStart() fails; _iInit starts it
   * at 3.
   */
  public int ipStatus;
  public Buf ipFaultCause = new Buf();
  public Buf ip = new Buf();
  /**
   * Built from the ip text, str28 and the port in hex; the default port 47808 adds the hex digits
   * of 0xBAC0.
   */
  public Buf ipMAC = new Buf();
  public int ipPort;
  public int ipMaxAPDU;
  public int ipSegSupport;
  public byte bbmdEnable;
  public Buf bbmdIp = new Buf();
  public int bbmdPort;
  public int bbmdTTL;

  /**
   * Shared by every native call in this class, and each helper overwrites its fields, so read a
   * result before calling the next helper.
   */
  public static Param_BACSvc params_svc = new Param_BACSvc();

  public static int BACNET_SERVICE_ENABLE_MSTP;

  public static int BACNET_SERVICE_START;

  public static int BACNET_SERVICE_STOP;

  public static int BACNET_SERVICE_ENABLE_IP;

  public static int BACNET_SERVICE_GET_PARAMS;

  public static int BACNET_SERVICE_SET_BBMD;

  public static int BACNET_SERVICE_SET_APDU;

  public static int BACNET_SERVICE_SET_DBREV;

  public static int BACNET_SERVICE_INC_DBREV;

  public static int PARAMS_STATUS;

  public static int PARAMS_IP_MAXAPDU;

  public static int PARAMS_IP_SEGSUPP;

  public static int PARAMS_MSTP_MAXAPDU;

  public static int PARAMS_MSTP_SEGSUPP;

  public static int PARAMS_APDU_DBREV;

  public static int ERR_OK;

  public static int ERR_IP_INVALID_PORT;

  public static int ERR_MSTP_INVALID_MAC;

  /**
   * checkIpState gates polling in execute(); checkStateCounter keeps the tick of the last poll,
   * checkStateTimeout the minimum gap between polls.
   */
  public byte checkIpState;
  public byte checkMstpState;
  public long checkStateCounter;
  public long checkStateTimeout;

  public static StrRef statusRange;

  public static int STATUS_OK;

  public static int STATUS_DOWN;

  public static int STATUS_FAULT;

  public static int STATUS_DISABLED;

  /**
   * Set only when serviceStart() did not return -1; together with serviceStarted it gates BBMD
   * pushes in changed() and execute().
   */
  public byte shareMemLoaded;
  public byte serviceStarted;

  public byte mstpDelayFlag;
  public long mstpDelay;
  public long mstpDelayCounter;

  public int mstpState;
  /**
   * Used only to check that bbmdIp parses before BBMD is enabled.
   */
  public IpAddr ipaddr = new IpAddr();

  public long updateCounter;
  public long updateDelay;
  /**
   * Raised by _iInit and start(), cleared by the first execute() that pushes the BBMD settings.
   */
  public byte initFlag;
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
  public static int BAC_ERR_SHAREMEM;
  public static int BAC_ERR_MSTPBAUDRATE_V3;
  public static int BAC_ERR_OBJID;
  public static int BAC_ERR_OBJNAME;
  public static int BAC_ERR_SAMENET;
  public static int GETNOWIP;
  public Param__Str param1 = new Param__Str();

  public void start()
  {
    super.start();

    // Runs after super.start(); initFlag is raised last so the next execute() sends BBMD state to
    // a library that is already open.
    initBACnetService();

    this.initFlag = 1;
  }
  
  public void stop()
  {
    super.stop();
  
    closeBACnetService();
  }
  
  public void changed(Slot that)
  {
    super.changed(that);
  
    // Slots are matched by identity against the KitConst fields; ipMAC has no branch here, so
    // notifying it only reaches super.changed().
    if (that == KitConst.slotBACnetService_ipEnabled)
    {
      if (this.ipEnabled != 0)
      {
        enableBacnetIp(this.ipPort, this.ipEnabled);
        // Enabling defers the first status read by a full checkStateTimeout instead of reading at
        // once.
        this.checkIpState = 1;
        refreshCounter();
      }
      else
      {
        enableBacnetIp(this.ipPort, this.ipEnabled);
        this.checkIpState = 0;
        // Disabling stops polling and updates status once now, giving status 3.
        checkState();
      }
    }
    else if (that == KitConst.slotBACnetService_ipPort)
    {
      // The library only gets the new port while IP is enabled; the MAC text is rebuilt either
      // way.
      if (this.ipEnabled != 0)
        enableBacnetIp(this.ipPort, this.ipEnabled);

      this.ipMAC.copyFromStr(Buf_n.toStr(this.ip, Sys.context));
      this.ipMAC.concat(KitConst.str28);
      this.ipMAC.concat(Sys_n.hexStr(this.ipPort, Sys.context));
      changed(KitConst.slotBACnetService_ipMAC);
    }
    else if (((that == KitConst.slotBACnetService_bbmdEnable) || 
      (that == KitConst.slotBACnetService_bbmdIp) || 
      (that == KitConst.slotBACnetService_bbmdTTL)) && (
      (this.serviceStarted) != 0) && (
      (this.shareMemLoaded) != 0))
    {
      if (this.bbmdEnable != 0)
      {
        // If the address does not parse while BBMD is enabled, no call is made at all.
        if (this.ipaddr.parse(Buf_n.toStr(this.bbmdIp, Sys.context)) != 0)
        {
          setBBMD((byte) 1, Buf_n.toStr(this.bbmdIp, Sys.context), this.ipPort, this.bbmdTTL);
        }
  
      }
      else
        setBBMD((byte) 0, Buf_n.toStr(this.bbmdIp, Sys.context), this.ipPort, this.bbmdTTL);
    }
  }

  public void execute()
  {
    // One-shot push of the BBMD state, using the same rules as the BBMD branch of changed().
    if (((this.initFlag) != 0) && (
      (this.serviceStarted) != 0) && (
      (this.shareMemLoaded) != 0))
    {
      if (this.bbmdEnable != 0)
      {
        if (this.ipaddr.parse(Buf_n.toStr(this.bbmdIp, Sys.context)) != 0)
        {
          setBBMD((byte) 1, Buf_n.toStr(this.bbmdIp, Sys.context), this.ipPort, this.bbmdTTL);
        }
  
      }
      else
        setBBMD((byte) 0, Buf_n.toStr(this.bbmdIp, Sys.context), this.ipPort, this.bbmdTTL);

      this.initFlag = 0;
    }

    if (this.checkIpState != 0)
    {
      // Example: with the timeout at 5,000,000,000, a poll at tick T runs again only once ticks
      // reach T+5,000,000,000; earlier cycles return here.
      if ((Sys_n.ticks(Sys.context) - this.checkStateCounter) < this.checkStateTimeout)
        return;

      checkState();
      refreshCounter();
    }
  }

  public void initBACnetService()
  {
    // Only -1 counts as failure; any other return marks shared memory loaded.
    if (serviceStart() != -1)
    {
      this.shareMemLoaded = 1;
      this.setInt(KitConst.slotBACnetService_ipStatus, 0);
      setFaultIP(0);
    }
    else
    {
      this.shareMemLoaded = 0;
      this.setInt(KitConst.slotBACnetService_ipStatus, 2);
      // Failure shows status 2 with the fixed text for fault code 4.
      setFaultIP(4);
    }

    // APDU size and segmentation are read even when the start failed.
    this.setInt(KitConst.slotBACnetService_ipMaxAPDU, 
      getIpMaxAPDU());

    this.setInt(KitConst.slotBACnetService_ipSegSupport, 
      getIpSegSupp());

    // Replays the enable handling, so the initial state reaches the library and either polling
    // starts or status is set now.
    changed(KitConst.slotBACnetService_ipEnabled);

    this.serviceStarted = 1;
  }

  public void closeBACnetService()
  {
    // Order matters: IP is disabled with the current port, BBMD is disabled only if it was on, and
    // the library is stopped last.
    enableBacnetIp(this.ipPort, (byte) 0);

    if (this.bbmdEnable != 0)
    {
      setBBMD((byte) 0, Buf_n.toStr(this.bbmdIp, Sys.context), this.ipPort, this.bbmdTTL);
    }
  
    serviceStop();
  }

  public void checkState()
  {
    params_svc.addr = 1;
    // Request 64 with addr 1; i0 comes back as status bits and i1 as a fault code.
    Lib_n.CallFunc(64, params_svc, Sys.context);
    
    // The checks run in order: disabled, error bit, run bit clear, running. With ipEnabled 1:
    // i0=0x40000400 gives status 2 (error wins), i0=0x400 gives 0, and i0=0 gives 1.
    if (((this.ipEnabled ^ 1)) != 0)
    {
      this.setInt(KitConst.slotBACnetService_ipStatus, 3);
      setFaultIP(0);
    }
    else if ((isIpError(params_svc.i0)) != 0)
    {
      this.setInt(KitConst.slotBACnetService_ipStatus, 2);
      setFaultIP(params_svc.i1);
    }
    else if (((isIpRun(params_svc.i0) ^ 1)) != 0)
    {
      this.setInt(KitConst.slotBACnetService_ipStatus, 1);
      setFaultIP(0);
    }
    else
    {
      this.setInt(KitConst.slotBACnetService_ipStatus, 0);
      setFaultIP(0);
    }

    // Address and MAC are refreshed on every poll, whatever the status.
    this.ip.copyFromStr(getIpAddr());
    changed(KitConst.slotBACnetService_ip);
    this.ipMAC.copyFromStr(Buf_n.toStr(this.ip, Sys.context));
    this.ipMAC.concat(KitConst.str28);
    this.ipMAC.concat(Sys_n.hexStr(this.ipPort, Sys.context));
    changed(KitConst.slotBACnetService_ipMAC);
  }

  public StrRef getIpAddr()
  {
    // Request 9 fills param1; the result is its Out field.
    Lib_n.CallFunc(9, this.param1, Sys.context);
    return this.param1.Out;
  }

  public void setFaultIP(int faultCode)
  {
    // Codes 0, 1 and 4 map to fixed strings. Any other code becomes ":" plus its decimal value,
    // e.g. 7 gives ":7".
    switch (faultCode)
    {
    case 0:
      this.ipFaultCause.copyFromStr(KitConst.str5);
      break;
    case 1:
      this.ipFaultCause.copyFromStr(KitConst.str29);
      break;
    case 4:
      this.ipFaultCause.copyFromStr(KitConst.str30);
      break;
    default:
      this.ipFaultCause.clear();
      this.ipFaultCause.concat(KitConst.str23);
      this.ipFaultCause.concat(Sys_n.intStr(faultCode, Sys.context));
    }

    changed(KitConst.slotBACnetService_ipFaultCause);
  }

  public void refreshCounter()
  {
    this.checkStateCounter = Sys_n.ticks(Sys.context);
  }

  public byte isIpError(int i_value)
  {
    // Bit 30; any value with that bit set returns 1 whatever its other bits.
    return (byte)(((i_value & 0x40000000) == 1073741824) ? 1 : 0);
  }
  
  public byte isIpRun(int i_value)
  {
    // Bit 10.
    return (byte)(((i_value & 0x400) == 1024) ? 1 : 0);
  }
  
  public byte isMstpError(int i_value)
  {
    // Bit 31; as an int 0x80000000 equals -2147483648, so every negative value returns 1.
    return (byte)(((i_value & 0x80000000) == -2147483648) ? 1 : 0);
  }
  
  public byte isMstpRun(int i_value)
  {
    // Bit 11.
    return (byte)(((i_value & 0x800) == 2048) ? 1 : 0);
  }

  public static int enableBacnetIp(int addr, byte enable)
  {
    // Here addr carries the port, and enable is reduced to 0 or 1, e.g. 2 becomes 1.
    params_svc.addr = addr;
    params_svc.i0 = ((enable != 0) ? 1 : 0);
    return Lib_n.CallFunc(72, params_svc, Sys.context);
  }

  public int enableBacnetMstp(byte enable, int addr, int mac)
  {
    return params_svc.res;
  }

  public static int getIpMaxAPDU()
  {
    // Same request 64 as checkState() with another addr; the answer is read from i0.
    params_svc.addr = 6;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getIpSegSupp()
  {
    params_svc.addr = 7;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpMaxAPDU()
  {
    params_svc.addr = 11;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpSegSupp()
  {
    params_svc.addr = 12;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int serviceStart()
  {
    return Lib_n.CallFunc(70, params_svc, Sys.context);
  }
  
  public static int serviceStop()
  {
    return Lib_n.CallFunc(71, params_svc, Sys.context);
  }

  /**
   * Enable is reduced to 0 or 1; address, port and TTL travel in strValue, i1 and i2.
   */
  public static int setBBMD(byte enable, StrRef addr, int port, int ttl)
  {
    params_svc.i0 = ((enable != 0) ? 1 : 0);
    params_svc.strValue = addr;
    params_svc.i1 = port;
    params_svc.i2 = ttl;
    return Lib_n.CallFunc(73, params_svc, Sys.context);
  }

  public static int setAPDU(int ip_apdu, int mstp_apdu)
  {
    params_svc.i0 = ip_apdu;
    params_svc.i1 = mstp_apdu;
    return Lib_n.CallFunc(74, params_svc, Sys.context);
  }
  
  public static int updateAPDU_DBREV()
  {
    params_svc.addr = 14;
    // Returns the call's own result; no field is read back.
    return Lib_n.CallFunc(64, params_svc, Sys.context);
  }
  
  public static int setDatabaseRev(int newDbRev)
  {
    // Logs the new revision before passing it in i0.
    Sys.out.print(KitConst.str31).printInt(newDbRev).nl();

    params_svc.i0 = newDbRev;
    return Lib_n.CallFunc(75, params_svc, Sys.context);
  }
  
  public static int increaseDatabaseRev()
  {
    return Lib_n.CallFunc(76, params_svc, Sys.context);
  }


  /**
   * Buffer capacities are 64 for fault text, 16 for ip, 32 for MAC and 16 for bbmdIp. Defaults are
   * port 47808, TTL 30, 5,000,000,000 ticks for poll and update delays, and 2,000,000,000 for
   * mstpDelay.
   */
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACnetService;
    this.ipEnabled = 0;
    this.ipStatus = 3;
    this.ipFaultCause._iInit(64);
    this.ipFaultCause.copyFromStr(KitConst.str5);
    this.ip._iInit(16);
    this.ip.copyFromStr(KitConst.str5);
    this.ipMAC._iInit(32);
    this.ipMAC.copyFromStr(KitConst.str5);
    this.ipPort = 47808;
    this.bbmdIp._iInit(16);
    this.bbmdIp.copyFromStr(KitConst.str5);
    this.bbmdPort = 47808;
    this.bbmdTTL = 30;
    this.checkIpState = 0;
    this.checkMstpState = 0;
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5000000000L;
    this.shareMemLoaded = 0;
    this.serviceStarted = 1;
    this.mstpDelayFlag = 0;
    this.mstpDelay = 2000000000L;
    this.mstpDelayCounter = 0L;
    this.mstpState = 0;
    this.ipaddr._iInit();
    this.updateCounter = 0L;
    this.updateDelay = 5000000000L;
    this.initFlag = 1;
    this.param1._iInit();
  }

  public static void _sInit()
  {
    // Prepares the shared block before any instance calls a helper.
    params_svc._iInit();
  }
}
