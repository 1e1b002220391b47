/*
 * Exposes BACnet/IP and MS/TP settings and status as slots and hands them to native service
 * functions through Lib_n.CallFunc. start() opens the native service and replays the enable slots
 * through changed(). changed() is also the path every later slot edit takes, and stop() disables
 * both networks and then closes the service. Each execute() pass does four things: it pushes the
 * BBMD, APDU and revision settings once after start, applies deferred MS/TP edits, polls link
 * status and copies APDU and revision values back into slots. Every native call goes through the
 * one static params_svc block, so a call's outputs must be read before the next call overwrites
 * them.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.IPConfig;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetService
  extends Service
{

////////////////////////////////////////////////////////////////
// Slots
////////////////////////////////////////////////////////////////

  public  byte ipEnabled;
  /**
   * Link status code written by checkState and initBACnetService: 0 run, 1 stand-by, 2 error, 3
   * disabled.
   */
  public  int ipStatus;
  /**
   * Text built by setFaultIP from a native fault code; the buffer is sized to 64 in _iInit.
   */
  public  Buf ipFaultCause = new Buf();
  /**
   * Copied from the IPConfig service's current address at start; the buffer is sized to 16.
   */
  public  Buf ip = new Buf();
  /**
   * Holds ip, then str77, then ipPort in hex; it is rebuilt at start and on every ipPort edit.
   */
  public  Buf ipMAC = new Buf();
  /**
   * Passed to the native IP enable and to setBBMD; defaults to 47808.
   */
  public  int ipPort;
  /**
   * Read once from the native side at start, like ipSegSupport and the two MS/TP counterparts.
   */
  public  int ipMaxAPDU;
  public  int ipSegSupport;
  /**
   * changed() treats any nonzero value as enabled, but checkState reports enabled only for exactly
   * 1.
   */
  public  byte mstpEnabled;
  public  int mstpStatus;
  public  Buf mstpFaultCause = new Buf();
  public  int mstpComPort;
  /**
   * This is an index, not a rate: enableBacnetMstp maps 0, 1 and 2 to 9600, 19200 and 38400, and
   * maps anything else to 9600.
   */
  public  int mstpBaudRate;
  /**
   * Passed unchanged to the native MS/TP enable; defaults to 11.
   */
  public  int mstpMAC;
  public  int mstpMaxAPDU;
  public  int mstpSegSupport;
  /*+ ---------- BEGIN MANUAL SOURCE CODE ---------- +*/
/*+ ----------  END  MANUAL SOURCE CODE ---------- +*/

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public void start()
  {
    // The base start runs first. initBACnetService then opens the native service, and initFlag
    // makes the next execute() push the BBMD, APDU and revision settings.
    super.start();

/*+ ------------ BEGIN USER CODE ------------ +*/
    initBACnetService();
/*+ ------------  END USER CODE  ------------ +*/
    initFlag = (byte)1;
  }

  public void stop()
  {
    // closeBACnetService disables both networks and BBMD before it stops the native service.
    super.stop();

/*+ ------------ BEGIN USER CODE ------------ +*/
    closeBACnetService();
/*+ ------------  END USER CODE  ------------ +*/

  }

  public void changed(Slot p_slot)
  {
    // Branches on which slot changed. Only the enable, port, MS/TP line and BBMD slots have side
    // effects, so slots fired from inside, such as ipMAC, pass through every branch without
    // effect.
    super.changed(p_slot);

    boolean ___condition;

/*+ ---------- BEGIN MANUAL SOURCE CODE ---------- +*/

    ___condition = p_slot == KitConst.slotBACnetService_ipEnabled;
    if(___condition)
    {
      // Enabling starts the poll timer, so the first checkState runs after checkStateTimeout (5 s
      // in nanosecond ticks). Disabling calls checkState at once, so status 3 shows immediately.
      if(ipEnabled != (byte)0)
      {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = (byte)1;
        refreshCounter();
      }
      else
      {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = (byte)0;
        checkState();
      }
    }
    else
    {
      ___condition = p_slot == KitConst.slotBACnetService_mstpEnabled;
      if(___condition)
      {
        // MS/TP follows the same pattern. Disabling also cancels any delayed reapply that a baud
        // rate or MAC edit left pending.
        if(mstpEnabled != (byte)0)
        {
          enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC);
          checkMstpState = (byte)1;
          refreshCounter();
        }
        else
        {
          enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC);
          checkMstpState = (byte)0;
          checkState();
          mstpDelayFlag = (byte)0;
        }
      }
      else
      {
        ___condition = p_slot == KitConst.slotBACnetService_ipPort;
        if(___condition)
        {
          // Only an enabled IP link is reopened on the new port, but ipMAC is rebuilt either way;
          // port 47808, for example, contributes the hex digits BAC0.
          if(ipEnabled != (byte)0)
          {
            enableBacnetIp(ipPort,ipEnabled);
          }
          ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
          ipMAC.concat(KitConst.str77);
          ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
          changed(KitConst.slotBACnetService_ipMAC);
        }
        else
        {
          ___condition = p_slot == KitConst.slotBACnetService_mstpBaudRate;
          if(!___condition)
          {
            ___condition = p_slot == KitConst.slotBACnetService_mstpMAC;
          }
          if(___condition)
          {
            // On an enabled link the new baud rate or MAC is not sent here: execute() sends it
            // once mstpDelay (2 s) has passed, and each further edit restarts that wait. On a
            // disabled link the settings are sent at once with the flag off.
            if(mstpEnabled != (byte)0)
            {
              mstpState = 0;
              mstpDelayFlag = (byte)1;
              mstpDelayCounter = Sys_n.ticks(Sys.context);
            }
            else
            {
              enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC);
              mstpDelayFlag = (byte)0;
            }
          }
          else
          {
            ___condition = p_slot == KitConst.slotBACnetService_bbmdEnable;
            if(!___condition)
            {
              ___condition = p_slot == KitConst.slotBACnetService_bbmdIp;
              if(!___condition)
              {
                ___condition = p_slot == KitConst.slotBACnetService_bbmdTTL;
              }
            }
            // BBMD edits reach the native side only once serviceStarted and shareMemLoaded are
            // set; until then, execute() sends the BBMD state on its first pass.
            if(___condition && serviceStarted != (byte)0 && shareMemLoaded != (byte)0)
            {
              if(bbmdEnable != (byte)0)
              {
                // Enabling is sent only when bbmdIp parses as an address, so an unparsable address
                // sends nothing. Disabling is sent whatever bbmdIp holds.
                if(ipaddr.parse(Buf_n.toStr(bbmdIp, Sys.context)) != 0)
                {
                  setBBMD((byte)1, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
                }
              }
              else
              {
                setBBMD((byte)0, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
              }
            }
            
          }
        }
      }
    }
/*+ ----------  END  MANUAL SOURCE CODE ---------- +*/

  }

  public void execute()
  {
    boolean ___condition = false;

/*+ ---------- BEGIN MANUAL SOURCE CODE ---------- +*/

    if(initFlag != (byte)0 && serviceStarted != (byte)0 && shareMemLoaded != (byte)0)
    {
      // initFlag stays set while serviceStarted or shareMemLoaded is 0, so this one-time push
      // happens on the first pass where all three flags hold.
      if(bbmdEnable != (byte)0)
      {
        if(ipaddr.parse(Buf_n.toStr(bbmdIp, Sys.context)) != 0)
        {
          setBBMD((byte)1, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
        }
      }
      else
      {
        setBBMD((byte)0, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
      }
      setAPDU(APDU_Timeout, APDU_Retries);
      setDatabaseRev(Database_Rev);
      initFlag = (byte)0;
    }

    if(mstpDelayFlag != (byte)0)
    {
      // Elapsed time is ticks minus the stamp. An edit at t is applied on a pass at t+2.1 s, while
      // a pass at t+1.5 s still waits.
      ___condition = Sys_n.ticks(Sys.context) - mstpDelayCounter < mstpDelay;
      if(!___condition)
      {
        enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC);
        mstpDelayFlag = (byte)0;
      }
    }

    if(checkIpState != (byte)0 || checkMstpState != (byte)0)
    {
      // Polls link status every checkStateTimeout while either network is enabled, then restarts
      // the timer.
      ___condition = Sys_n.ticks(Sys.context) - checkStateCounter < checkStateTimeout;
      if(!___condition)
      {
        checkState();
        refreshCounter();
      }
    }

    ___condition = Sys_n.ticks(Sys.context) - updateCounter < updateDelay;
    if(!___condition)
    {
      // The three slots below take params_svc.i0, i1 and i2 as this native read leaves them,
      // before any other call can overwrite them.
      updateAPDU_DBREV();

      setInt(KitConst.slotBACnetService_APDU_Timeout,
             params_svc.i0);
      setInt(KitConst.slotBACnetService_APDU_Retries,
             params_svc.i1);
      setInt(KitConst.slotBACnetService_Database_Rev,
             params_svc.i2);
             
      // The stamp is renewed only after a read, so reads happen at most once per updateDelay (5
      // s).
      updateCounter = Sys_n.ticks(Sys.context);

    }
    /*+ ----------  END  MANUAL SOURCE CODE ---------- +*/

  }
/*+ ---------- BEGIN MANUAL SOURCE CODE ---------- +*/

  public void initBACnetService()
  {
    int ret;
    // A result of -1 marks both links as error (status 2, fault code 4) and clears shareMemLoaded,
    // which stops execute() and changed() from sending BBMD settings.
    ret = serviceStart();
    if(ret == -1)
    {
      //service start failed
      shareMemLoaded = (byte)0;
      setInt(KitConst.slotBACnetService_ipStatus, 2);
      setInt(KitConst.slotBACnetService_mstpStatus, 2);
      setFaultIP(4);
      setFaultMstp(4);
    }
    else
    {
      shareMemLoaded = (byte)1;
      setInt(KitConst.slotBACnetService_ipStatus, 0);
      setInt(KitConst.slotBACnetService_mstpStatus, 0);
      setFaultIP(0);
      setFaultMstp(0);
    }

    //read ip configuration
    ip.copyFromStr(Buf_n.toStr(getIPConfig().currentIpAddress, Sys.context));
    changed(KitConst.slotBACnetService_ip);

    // Uses the same layout as the ipPort branch of changed(), so ipPort must already hold its
    // configured value.
    ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
    ipMAC.concat(KitConst.str77);
    ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
    changed(KitConst.slotBACnetService_ipMAC);
    //read ip maxAPDU
    setInt(KitConst.slotBACnetService_ipMaxAPDU, getIpMaxAPDU());
    //read ip segmentation support
    setInt(KitConst.slotBACnetService_ipSegSupport, getIpSegSupp());
    //initialize ip

    changed(KitConst.slotBACnetService_ipEnabled);
    //read mstp maxAPDU
    setInt(KitConst.slotBACnetService_mstpMaxAPDU, getMstpMaxAPDU());
    //read mstp segmentation support
    setInt(KitConst.slotBACnetService_mstpSegSupport, getMstpSegSupp());
    //initialize mstp
    changed(KitConst.slotBACnetService_mstpEnabled);
    // Replaying ipEnabled and mstpEnabled through changed() above applies the stored enable flags
    // with the same code as a live edit.
    serviceStarted = (byte)1;
  }

  public void closeBACnetService()
  {
    // Both networks are disabled with their current settings. BBMD is cleared only if it was
    // enabled, and serviceStop runs last.
    enableBacnetIp(ipPort, (byte)0);
    enableBacnetMstp((byte)0, mstpBaudRate, mstpMAC);
    if(bbmdEnable != (byte) 0)
    {
      setBBMD((byte)0, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
    }
    serviceStop();
  }

  public void checkState()
  {
    // A single native read with addr 1 supplies everything used below: i0 holds the status bits,
    // i1 the IP fault code and i2 the MS/TP fault code.
    params_svc.addr = 1;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    //IP
    if((ipEnabled ^(byte) 1) != 0)
    {
      // Any ipEnabled value other than exactly 1 reports status 3 with fault code 0.
      setInt(KitConst.slotBACnetService_ipStatus, 3);
      setFaultIP(0);
    }
    else
    {
      // The error bit is tested before the run bit, so error wins even when both bits are set.
      if(isIpError(params_svc.i0) != 0)
      {
        //error
        setInt(KitConst.slotBACnetService_ipStatus, 2);
        setFaultIP(params_svc.i1);
      }
      else
      {
        //stand-by
        if((isIpRun(params_svc.i0) ^(byte) 1) != 0)
        {
          setInt(KitConst.slotBACnetService_ipStatus, 1);
          setFaultIP(0);
        }
        else
        {// run
          setInt(KitConst.slotBACnetService_ipStatus, 0);
          setFaultIP(0);
        }
      }
    }
    
    //MSTP
    if((mstpEnabled ^(byte) 1) != 0)
    {
      setInt(KitConst.slotBACnetService_mstpStatus, 3);
      setFaultMstp(0);
    }
    else
    {
      // The MS/TP fault code comes from i2, not i1.
      if(isMstpError(params_svc.i0) != 0)
      {
        //error
        setInt(KitConst.slotBACnetService_mstpStatus, 2);
        setFaultMstp(params_svc.i2);
      }
      else
      {
        //stand-by
        if((isMstpRun(params_svc.i0) ^ (byte) 1) != 0)
        {
          setInt(KitConst.slotBACnetService_mstpStatus, 1);
          setFaultMstp(0);
        }
        else
        {// run
          setInt(KitConst.slotBACnetService_mstpStatus, 0);
          setFaultMstp(0);
        }
      }
    }
  }

public IPConfig getIPConfig()
{
  // Looks up the application's IPConfig service by type; the cast goes through Object.
  return(IPConfig)(Object)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeIPConfig);
}

  public void setFaultIP(int p_fault)
  {
    
    // Codes 0, 1 and 4 map to fixed strings. Any other code becomes str34 followed by its decimal
    // form, so 7 gives str34 then "7". The slot change fires in every case.
    switch(p_fault)
    {
      case 0 :
        ipFaultCause.copyFromStr(KitConst.str5);
        break;
      case 1 :
        ipFaultCause.copyFromStr(KitConst.str119);
        break;
      case 4 :
        ipFaultCause.copyFromStr(KitConst.str120);
        break;
      default :
        ipFaultCause.clear();
        ipFaultCause.concat(KitConst.str34);
        ipFaultCause.concat(Sys_n.intStr(p_fault, Sys.context));
        break;
    }
    changed(KitConst.slotBACnetService_ipFaultCause);
  }

  public void setFaultMstp(int p_fault)
  {
    
    // Follows the scheme of setFaultIP, but the fixed codes here are 0, 3 and 4, so code 1 takes
    // the numeric default.
    switch(p_fault)
    {
      case 0 :
        mstpFaultCause.copyFromStr(KitConst.str5);
        break;
      case 4 :
        mstpFaultCause.copyFromStr(KitConst.str120);
        break;
      case 3 :
        mstpFaultCause.copyFromStr(KitConst.str121);
        break;
      default :
        mstpFaultCause.clear();
        mstpFaultCause.concat(KitConst.str34);
        mstpFaultCause.concat(Sys_n.intStr(p_fault, Sys.context));
        break;
    }
    changed(KitConst.slotBACnetService_mstpFaultCause);
  }

  public  void refreshCounter()
  {
    // Restarts the checkState interval that execute() measures.
    checkStateCounter = Sys_n.ticks(Sys.context);
  }

  public  byte isIpError(int p_faultStatus)
  {
    // Tests bit 30 of the status word and returns 1 when it is set.
    if((p_faultStatus &  0x40000000) != 0x40000000)
    {
      return(byte)0;
    }
    return(byte)1;
  }

  public  byte isIpRun(int p_faultStatus)
  {
    // Tests bit 10 of the status word.
    if((p_faultStatus &  0x400) != 0x400)
    {
      return(byte)0;
    }
    return(byte)1;
  }
  
  public  byte isMstpError(int p_faultStatus)
  {
    // 0x80000000 is the sign bit, so any negative status word reads as an MS/TP error.
    if((p_faultStatus &  0x80000000) != 0x80000000)
    {
      return(byte)0;
    }
    return(byte)1;
  }
  
  public  byte isMstpRun(int p_faultStatus)
  {
    // Tests bit 11 of the status word.
    if((p_faultStatus &  0x800) != 0x800)
    {
      return(byte)0;
    }
    return(byte)1;
  }

  public  static int enableBacnetIp(int p_port, byte p_enabled)
  {
    // addr carries the port and i0 carries the enable flag as 0 or 1.
    params_svc.addr = p_port;
    params_svc.i0 = p_enabled != 0 ? 1 : 0;
    return(int)Lib_n.CallFunc(231, params_svc, Sys.context);
  }
  
  public  static int enableBacnetMstp(byte p_enabled, int p_baudRate, int p_MAC)
  {
    params_svc.i0 = p_enabled != 0 ? 1 : 0;
    // Index 1, for example, sends 19200.
    switch(p_baudRate)
    {
      case 0 :
        params_svc.i1 = 9600;
        break;
      case 1 :
        params_svc.i1 = 19200;
        break;
      case 2 :
        params_svc.i1 = 38400;
        break;
      default :
        params_svc.i1 = 9600;
        break;
    }
    params_svc.i2 = p_MAC;
    Lib_n.CallFunc(206, params_svc, Sys.context);
    // The result is taken from params_svc.res, not from the CallFunc return value that the other
    // helpers use.
    return(int)params_svc.res;
  }
  
  public  static int getIpMaxAPDU()
  {
    // These getters share native call 232 and differ only in addr (6, 7, 11, 12); each returns i0
    // as that call leaves it.
    params_svc.addr = 6;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    return(int)params_svc.i0;
  }
  
  public  static int getIpSegSupp()
  {
    params_svc.addr = 7;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    return(int)params_svc.i0;
  }

  public  static int getMstpMaxAPDU()
  {
    params_svc.addr = 11;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    return(int)params_svc.i0;
  }
  
  public  static int getMstpSegSupp()
  {
    params_svc.addr = 12;
    Lib_n.CallFunc(232, params_svc, Sys.context);
    return(int)params_svc.i0;
  }

  public  static int serviceStart()
  {
    // initBACnetService treats a result of -1 as failure.
    return(int)Lib_n.CallFunc(229, params_svc, Sys.context);
  }

  public  static int serviceStop()
  {
    return(int)Lib_n.CallFunc(230, params_svc, Sys.context);
  }

  public  static int setBBMD(byte p_enableBBMD, StrRef p_IP, int p_port, int p_TTL)
  {
    // The address travels as a StrRef in strValue, together with the enable flag, the port and the
    // TTL.
    params_svc.i0 = p_enableBBMD != 0 ? 1 : 0;
    params_svc.strValue  = p_IP;
    params_svc.i1 = p_port;
    params_svc.i2 = p_TTL;
    return(int)Lib_n.CallFunc(284, params_svc, Sys.context);
  }
  
  public  static int setAPDU(int p_timeout, int p_retries)
  {
    params_svc.i0 = p_timeout;
    params_svc.i1 = p_retries;
    return(int)Lib_n.CallFunc(285, params_svc, Sys.context);
  }

  public  static int updateAPDU_DBREV()
  {
    params_svc.addr = 14;
    return (int)Lib_n.CallFunc(232, params_svc, Sys.context);
  }
    
  public  static int setDatabaseRev(int p_rev)
  {
    ((OutStream)Sys.out).print(KitConst.str122).printInt(p_rev).nl();
    // The revision is printed to Sys.out above, then sent in i0.
    params_svc.i0 = p_rev;
    return(int)Lib_n.CallFunc(286, params_svc, Sys.context);
  }
  
  public  static int increaseDatabaseRev()
  {
    // Takes no inputs; params_svc goes to the native side with whatever fields earlier calls left
    // in it.
    return(int)Lib_n.CallFunc(287, params_svc, Sys.context);
  }

  /*+ ----------  END  MANUAL SOURCE CODE ---------- +*/

  public  byte bbmdEnable;
  /**
   * Must parse through ipaddr before BBMD can be enabled; the buffer is sized to 16.
   */
  public  Buf bbmdIp = new Buf();
  public  int bbmdPort;
  /**
   * Defaults to 30 and is passed to setBBMD.
   */
  public  int bbmdTTL;
  /**
   * APDU_Timeout, APDU_Retries and Database_Rev are pushed once after start, then overwritten
   * every updateDelay from the native read.
   */
  public  int APDU_Timeout;
  public  int APDU_Retries;
  public  int Database_Rev;
  public  int Max_Info_Frame;

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetService;
    ipEnabled = (byte)0;
    ipStatus = 3;
    // Buffer sizes are 64 for fault texts, 16 for addresses and 32 for ipMAC.
    ipFaultCause._iInit((short)64);
    ipFaultCause.copyFromStr(KitConst.str5);
    ip._iInit((short)16);
    ip.copyFromStr(KitConst.str5);
    ipMAC._iInit((short)32);
    ipMAC.copyFromStr(KitConst.str5);
    ipPort = 47808;
    mstpEnabled = (byte)0;
    mstpStatus = 3;
    mstpFaultCause._iInit((short)64);
    mstpFaultCause.copyFromStr(KitConst.str5);
    mstpComPort = 1;
    mstpBaudRate = 0;
    mstpMAC = 11;
    
    bbmdIp._iInit((short)16);
    bbmdIp.copyFromStr(KitConst.str5);
    bbmdPort = 47808;
    bbmdTTL = 30;
    APDU_Timeout = 10000;
    APDU_Retries = 3;

/*+ ------------ BEGIN USER CODE ------------ +*/
    checkIpState = 0;
    checkMstpState = 0;
    checkStateCounter = 0;
    // These are tick intervals in nanoseconds, per the note on mstpDelay: 5 s for status polls and
    // updates, and 2 s for the MS/TP reapply delay.
    checkStateTimeout = 5000000000L;
    shareMemLoaded = 0;
    serviceStarted = 1;
    mstpDelayFlag = 0;
    mstpDelay = 2000000000L;
    mstpDelayCounter = 0;
    mstpState = 0;
    ipaddr._iInit();
    updateCounter = 0L;
    updateDelay = 5000000000L;
/*+ ------------  END USER CODE  ------------ +*/

    initFlag = (byte)1;
  }
/*+ ---------- BEGIN MANUAL SOURCE CODE ---------- +*/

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
  public static int BAC_ERR_OBJID;
  public static int BAC_ERR_OBJNAME;
  public static int BAC_ERR_SAMENET;

  public static int ERR_OK;
  public static int ERR_IP_INVALID_PORT;
  public static int ERR_MSTP_INVALID_MAC;
  /**
   * Set while the matching network is enabled; either flag keeps execute() polling checkState.
   */
  public byte checkIpState;
  public byte checkMstpState;
  /**
   * Tick stamp of the last poll, reset by refreshCounter.
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  
  //set from the serviceStart() result
  public byte shareMemLoaded;  
  /**
   * Gates the BBMD pushes together with shareMemLoaded.
   */
  public byte serviceStarted;

  /**
   * Set by a baud rate or MAC edit on an enabled MS/TP link; execute() clears it after reapplying.
   */
  public byte mstpDelayFlag;
  public long mstpDelay;//nseconds
  /**
   * Tick stamp of the latest such edit.
   */
  public long mstpDelayCounter;
  public int mstpState;

  /**
   * Reused to check that bbmdIp parses before BBMD is enabled.
   */
  public IpAddr ipaddr = new IpAddr();

  /**
   * Tick stamp of the last APDU and revision read in execute().
   */
  public long updateCounter;
  public long updateDelay;
  
  /*+ ----------  END  MANUAL SOURCE CODE ---------- +*/

  public static void _sInit()
  {
/*+ ---------- BEGIN MANUAL SOURCE CODE ---------- +*/

    params_svc._iInit();

/*+ ----------  END  MANUAL SOURCE CODE ---------- +*/
  }
/*+ ---------- BEGIN MANUAL SOURCE CODE ---------- +*/

  public  static StrRef baudRateRange;

public  static StrRef statusRange;

  /**
   * Set by _iInit and start(), and cleared by the first execute() pass that pushes the startup
   * settings.
   */
  public byte initFlag;

  //request
  public static int BACNET_SERVICE_ENABLE_MSTP;
  public static int BACNET_SERVICE_START;
  public static int BACNET_SERVICE_STOP;
  public static int BACNET_SERVICE_ENABLE_IP;
  public static int BACNET_SERVICE_GET_PARAMS;
  public static int BACNET_SERVICE_SET_BBMD;
  public static int BACNET_SERVICE_SET_APDU;
  public static int BACNET_SERVICE_SET_DBREV;
  public static int BACNET_SERVICE_INC_DBREV;
  //params
  public static int PARAMS_STATUS;
  public static int PARAMS_IP_MAXAPDU;
  public static int PARAMS_IP_SEGSUPP;
  public static int PARAMS_MSTP_MAXAPDU;
  public static int PARAMS_MSTP_SEGSUPP;
  public static int PARAMS_APDU_DBREV;

  /**
   * One parameter block shared by every instance and every static helper; _sInit initializes it,
   * and each call overwrites fields the previous call left.
   */
  public static Param_BACSvc params_svc = new Param_BACSvc();

/*+ ----------  END  MANUAL SOURCE CODE ---------- +*/
}
