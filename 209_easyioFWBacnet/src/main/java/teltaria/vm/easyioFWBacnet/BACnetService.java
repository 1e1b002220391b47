/*
 * Connects the BACnet/IP and MS/TP configuration slots to a native BACnet stack through numbered
 * Lib_n.CallFunc calls, which all pass one shared static Param_BACSvc block. start() starts the
 * native service, copies capability values into slots and re-runs the enable handlers. changed()
 * pushes each edited slot down to the stack. execute() runs repeatedly: it finishes deferred BBMD,
 * APDU and revision setup, restarts the service while it is down, polls status and fault codes,
 * restarts MS/TP after fault 4, and copies APDU and revision values back into slots. Native
 * setters are gated on the serviceStarted and shareMemLoaded flags.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.easyioFW.IPConfig;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetService extends Service {

  // ipconfig
  public byte ipEnabled;
  public int ipStatus;
  public Buf ipFaultCause = new Buf();
  public Buf ip = new Buf();
  public Buf ipMAC = new Buf();
  public int ipPort;
  public int ipMaxAPDU;
  public int ipSegSupport;

  // mstp
  public byte mstpEnabled;
  public int mstpStatus;
  public Buf mstpFaultCause = new Buf();
  public int mstpComPort;
  public int mstpBaudRate;
  public int mstpMAC;
  public int mstpMaxAPDU;
  public int mstpSegSupport;

  public static StrRef baudRateRange;

  // bbmd
  public byte bbmdEnable;
  public Buf bbmdIp = new Buf();
  public int bbmdPort;
  public int bbmdTTL;

  // apdu
  public int APDU_Timeout;
  public int APDU_Retries;

  // database revision
  public int Database_Rev;

  // mstp configure param
  public int Max_Info_Frame;
  public int MaxMaster;

  // platform definition
  public static int platformVersion;
  public static int firmwareNumber;

  /**
   * Scratch block shared by every native call. Each wrapper sets only the fields its function
   * reads, so other fields keep values from earlier calls, and results must be read before the
   * next call overwrites them.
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
   * Set to 1 when the matching protocol is enabled through changed() and to 0 when it is disabled.
   * execute() polls status and runs MS/TP recovery only while at least one is nonzero.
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
   * Both must be 1 before BBMD or APDU settings are sent. execute() calls initBACnetService again
   * whenever either is not 1.
   */
  public static byte shareMemLoaded;
  public static byte serviceStarted;

  public IpAddr ipaddr = new IpAddr();

  public long updateCounter;
  public long updateDelay;

  /**
   * When 1, the next execute() with the service up sends BBMD, APDU and database revision once,
   * then clears it.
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
  public static int BAC_ERR_MSTPOCCUPIED;
  public static int BAC_ERR_OBJID;
  public static int BAC_ERR_OBJNAME;
  public static int BAC_ERR_SAMENET;

  /**
   * lastMstpError holds the last MS/TP fault code passed to setFaultMstp. The trigger and wait
   * flags step the MS/TP restart in execute(), and triggerMstpCounter marks when MS/TP was
   * disabled.
   */
  public int lastMstpError;
  public byte triggerEnableMstp;
  public byte waitEnableMstp;
  public long mstpTriggerTimeout;
  public long triggerMstpCounter;

  /**
   * initFlag is set after initBACnetService so the first execute() with the service up sends the
   * deferred settings.
   */
  public void start() {
    super.start();
    initBACnetService();
    initFlag = 1;
    checkPlatform();
  }

  public void stop() {
    super.stop();

    // Runs after super.stop(), so the native stack is shut down last.
    closeBACnetService();
  }

  /**
   * Every changed(...) call inside this class dispatches back to this override, so calling it with
   * a slot re-applies that slot's handling. Slots with no branch here reach only super.changed.
   */
  public void changed(Slot slot) {
    super.changed(slot); 

    if (slot == KitConst.slotBACnetService_ipEnabled) {
      // Enabling arms polling and restarts the counter, so the first status check waits a full
      // checkStateTimeout. Disabling calls checkState at once, so the status slot drops to 3 right
      // away.
      if (ipEnabled!=0) {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = 1;
        refreshCounter();
      }
      else {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = 0;
        checkState();
      }
    }
    else {
      if (slot == KitConst.slotBACnetService_mstpEnabled) {
        if (mstpEnabled!=0) {
          enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
          checkMstpState = 1;
          refreshCounter();
        }
        else {
          enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
          checkMstpState = 0;
          checkState();
        }
      }
      else {
        if (slot == KitConst.slotBACnetService_ipPort) {
          if (ipEnabled!=0) {
            enableBacnetIp(ipPort, ipEnabled);
          }
          // ipMAC is ip, then str107 (":"), then the port in hex (47808 = 0xBAC0). It is rebuilt
          // wherever ip or ipPort changes.
          ipMAC.copyFromStr(Buf_n.toStr(ip,Sys.context));
          ipMAC.concat(KitConst.str107);
          ipMAC.concat(Sys_n.hexStr(ipPort,Sys.context));

          changed(KitConst.slotBACnetService_ipMAC);
        }
        else {
          if ((slot == KitConst.slotBACnetService_mstpBaudRate) || (slot == KitConst.slotBACnetService_mstpMAC) || (slot == KitConst.slotBACnetService_Max_Info_Frame) || (slot == KitConst.slotBACnetService_MaxMaster)) {
            // any mstp setting change re-applies the mstp configuration
            if (mstpEnabled != 0) {
              enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
            }
            else {
              enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
            }
          }
          else if ((slot == KitConst.slotBACnetService_bbmdEnable) || (slot == KitConst.slotBACnetService_bbmdIp) || (slot == KitConst.slotBACnetService_bbmdTTL)) {
            // Until the service is up, these values are held back. The initFlag block in execute()
            // sends them once it is.
            if ((serviceStarted != 0) && (shareMemLoaded != 0)) {
              if (bbmdEnable != 0) {
                // If bbmdIp does not parse, nothing is sent, and any earlier BBMD setting stays in
                // place.
                if (ipaddr.parse(Buf_n.toStr(bbmdIp,Sys.context)) != 0) {
                  setBBMD((byte)1, Buf_n.toStr(bbmdIp,Sys.context), bbmdPort, bbmdTTL);
                }
              }
              else {
                setBBMD((byte)0, Buf_n.toStr(bbmdIp,Sys.context), ipPort, bbmdTTL);
              }
            }
          }
          else if ((slot == KitConst.slotBACnetService_APDU_Retries) || (slot == KitConst.slotBACnetService_APDU_Timeout)) {
            if ((serviceStarted != 0) && (shareMemLoaded != 0)) {
              setAPDU(APDU_Timeout, APDU_Retries);
            }
          }
        }
      }
    }
  }

  /**
   * Runs on every service cycle. Its parts run in this order: deferred setup, the service-up
   * guard, status polling, and the periodic read-back of APDU and revision values.
   */
  public void execute() {
    // This block comes before the guard below. On a cycle where the service is still down, it does
    // nothing and initFlag stays set.
    if (initFlag != 0) {
      if ((serviceStarted != 0) && (shareMemLoaded != 0)) {
        if (bbmdEnable != 0) {
          if (ipaddr.parse(Buf_n.toStr(bbmdIp,Sys.context)) != 0) {
            setBBMD((byte)1, Buf_n.toStr(bbmdIp,Sys.context), bbmdPort, bbmdTTL);
          }
        }
        else{
          setBBMD((byte)0, Buf_n.toStr(bbmdIp,Sys.context), ipPort, bbmdTTL);
        }
        setAPDU(APDU_Timeout, APDU_Retries);
        setDatabaseRev(Database_Rev);
        initFlag = 0;
      }
    }

    // (x ^ 1) != 0 is true for any value other than 1. Restart is therefore retried on every cycle
    // until both flags are exactly 1, and initFlag is set again so the deferred setup repeats.
    if ((serviceStarted ^ 1) != 0 || (shareMemLoaded ^ 1) != 0) {
      initBACnetService();
      initFlag = 1;
      return;
    }
    
    if (checkIpState != 0 || checkMstpState != 0) {
      // The MS/TP restart takes three stages. With neither flag set, fault 4 while MS/TP is
      // enabled makes the code disable MS/TP and set trigger. With trigger set, the next branch
      // re-enables MS/TP after mstpTriggerTimeout and sets wait. With wait set, neither branch
      // runs until the next status poll clears it.
      if ((triggerEnableMstp ^ 1) != 0 && (waitEnableMstp ^ 1) != 0) {
        // mstp in fault with error 4: disable it and re-enable after mstpTriggerTimeout
        if (mstpEnabled != 0 && (mstpStatus == 2) && (lastMstpError == 4)) {
          triggerEnableMstp = 1;
          triggerMstpCounter = Sys_n.ticks(Sys.context);
          enableBacnetMstp((byte)0, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
        }
      }
      else if ((waitEnableMstp ^ 1) != 0){
        // timeout
        if ((Sys_n.ticks(Sys.context) - triggerMstpCounter) >= mstpTriggerTimeout) {
          // The current mstpEnabled value is re-sent, so if the slot was turned off in the
          // meantime, MS/TP stays off.
          enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
          triggerEnableMstp = 0;
          waitEnableMstp = 1;
        }
      }

      // Tick differences are compared rather than absolute deadlines. Teltaria ticks are
      // nanoseconds, so the default 5000000000 gives one status poll every 5 s.
      if ((Sys_n.ticks(Sys.context) - checkStateCounter) >= checkStateTimeout) {
        checkState();
        refreshCounter();
        // Clearing wait only after checkState ensures a new restart is judged on fresh mstpStatus
        // and lastMstpError values, not the ones that caused the last restart.
        waitEnableMstp = 0;
      }
    }
    if ((Sys_n.ticks(Sys.context) - updateCounter) >= updateDelay) {
      // Function 42 with addr 14 leaves APDU timeout in i0, retries in i1 and database revision in
      // i2. They are read out before any slot is set: a changed APDU slot calls setAPDU, which
      // writes params_svc.
      updateAPDU_DBREV();
      int apduTimeout = params_svc.i0;
      int apduRetries = params_svc.i1;
      int dbRev = params_svc.i2;
      setInt(KitConst.slotBACnetService_APDU_Timeout, apduTimeout);
      setInt(KitConst.slotBACnetService_APDU_Retries, apduRetries);
      setInt(KitConst.slotBACnetService_Database_Rev, dbRev);
      // The IPConfig address is adopted only while ip still equals str160 and the IPConfig address
      // does not. Once ip holds anything else, later IPConfig changes are not followed here.
      if ((Str_n.equals(Buf_n.toStr(ip,Sys.context), KitConst.str160, Sys.context) != 0) && (Str_n.equals(Buf_n.toStr(getIPConfig().IpAddress,Sys.context), KitConst.str160, Sys.context) ^ 1) != 0) {
        ip.copyFromStr(Buf_n.toStr(getIPConfig().IpAddress,Sys.context));
        changed(KitConst.slotBACnetService_ip);
        ipMAC.copyFromStr(Buf_n.toStr(ip,Sys.context));
        ipMAC.concat(KitConst.str107);
        ipMAC.concat(Sys_n.hexStr(ipPort,Sys.context));
        changed(KitConst.slotBACnetService_ipMAC);
      }
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }

  /**
   * If serviceStart returns -1, both status slots become 2 and both fault texts are set for code
   * 4. Otherwise both status slots become 0 with no fault. serviceStarted is set to 1 at the end
   * in either case, so only shareMemLoaded records whether the start worked.
   */
  public void initBACnetService() {
    if (serviceStart() == -1) {
      shareMemLoaded = 0;
      setInt(KitConst.slotBACnetService_ipStatus, 2);
      setInt(KitConst.slotBACnetService_mstpStatus, 2);
      setFaultIP(4);
      setFaultMstp(4);
    }
    else {
      shareMemLoaded = 1;
      setInt(KitConst.slotBACnetService_ipStatus, 0);
      setInt(KitConst.slotBACnetService_mstpStatus, 0);
      setFaultIP(0);
      setFaultMstp(0);
    }
    // ip is overwritten from IPConfig each time the service is initialised, and ipMAC is rebuilt
    // from it with the current port.
    ip.copyFromStr(Buf_n.toStr(getIPConfig().IpAddress,Sys.context));
    changed(KitConst.slotBACnetService_ip);

    ipMAC.copyFromStr(Buf_n.toStr(ip,Sys.context));
    ipMAC.concat(KitConst.str107);
    ipMAC.concat(Sys_n.hexStr(ipPort,Sys.context));
    changed(KitConst.slotBACnetService_ipMAC);

    setInt(KitConst.slotBACnetService_ipMaxAPDU, getIpMaxAPDU());
    setInt(KitConst.slotBACnetService_ipSegSupport, getIpSegSupp());

    // These calls run the enable branches of changed(). They re-send the current IP and MS/TP
    // enable values and set the polling flags to match.
    changed(KitConst.slotBACnetService_ipEnabled);
    setInt(KitConst.slotBACnetService_mstpMaxAPDU, getMstpMaxAPDU());
    setInt(KitConst.slotBACnetService_mstpSegSupport, getMstpSegSupp());
   
    changed(KitConst.slotBACnetService_mstpEnabled);
    serviceStarted = 1;
  }

  /**
   * Each protocol is disabled before serviceStop. BBMD is disabled only when bbmdEnable is set.
   * Both flags are then cleared, so a later execute() would start the service again.
   */
  public void closeBACnetService() {
    enableBacnetIp(ipPort, (byte)0);
    enableBacnetMstp((byte)0, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
    if (bbmdEnable != 0) {
      setBBMD((byte)0, Buf_n.toStr(bbmdIp,Sys.context), ipPort, bbmdTTL);
    }
    serviceStop();
    serviceStarted = 0;
    shareMemLoaded = 0;
  }

  /**
   * One function-42 call fills params_svc. Both protocol statuses below are derived from that
   * single snapshot.
   */
  public void checkState() {

    // status word in i0, ip error in i1, mstp error in i2
    params_svc.addr = 1;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    
    // Only the value 1 counts as enabled here. For example, with i0 = 0x40000400 the error bit
    // takes precedence over the run bit: ipStatus becomes 2 and the fault text comes from i1. With
    // i0 = 0x400, ipStatus becomes 0. With neither bit, ipStatus becomes 1.
    if ((ipEnabled ^ 1) != 0) {
      setInt(KitConst.slotBACnetService_ipStatus, 3);
      setFaultIP(0);
    }
    else {
      if (isIpError(params_svc.i0) != 0) {
        setInt(KitConst.slotBACnetService_ipStatus, 2);
        setFaultIP(params_svc.i1);
      }
      else {
        if ((isIpRun(params_svc.i0) ^ 1) != 0) {
          setInt(KitConst.slotBACnetService_ipStatus, 1);
          setFaultIP(0);
        }
        else {
          setInt(KitConst.slotBACnetService_ipStatus, 0);
          setFaultIP(0);
        }
      }
    }

    // The MS/TP status follows the same rules as IP, using the 0x80000000 and 0x800 bits. Its
    // fault code comes from i2.
    if ((mstpEnabled ^ 1) != 0) {
      setInt(KitConst.slotBACnetService_mstpStatus, 3);
      setFaultMstp(0);
    }
    else {
      if (isMstpError(params_svc.i0) != 0) {
        setInt(KitConst.slotBACnetService_mstpStatus, 2);
        setFaultMstp(params_svc.i2);
      }
      else {
        if ((isMstpRun(params_svc.i0) ^ 1) != 0) {
          setInt(KitConst.slotBACnetService_mstpStatus, 1);
          setFaultMstp(0);
        }
        else {
          setInt(KitConst.slotBACnetService_mstpStatus, 0);
          setFaultMstp(0);
        }
      }
    }
  }

  public IPConfig getIPConfig()
  {
    return (IPConfig) Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeIPConfig);
  }

  /**
   * Codes 0, 1 and 4 map to fixed texts. Any other code is written as str54 followed by the code
   * in decimal, so cause 7 gives str54 then "7".
   */
  public void setFaultIP(int cause) {
    switch (cause) {
      case 0:
        ipFaultCause.copyFromStr(KitConst.str5);
        break;
      case 1:
        ipFaultCause.copyFromStr(KitConst.str161);
        break;
      case 4:
        ipFaultCause.copyFromStr(KitConst.str162);
        break;
      default:
        ipFaultCause.clear();
        ipFaultCause.concat(KitConst.str54);
        ipFaultCause.concat(Sys_n.intStr(cause,Sys.context));
        break;
    }
    changed(KitConst.slotBACnetService_ipFaultCause);
  }

  /**
   * Uses the same scheme as setFaultIP, with fixed texts for codes 0, 3, 4 and 5.
   */
  public void setFaultMstp(int lastMstpError) {
    switch (lastMstpError) {
      case 0:
        mstpFaultCause.copyFromStr(KitConst.str5);
        break;
      case 3:
        mstpFaultCause.copyFromStr(KitConst.str163);
        break;
      case 4:
        mstpFaultCause.copyFromStr(KitConst.str162);
        break;
      case 5:
        mstpFaultCause.copyFromStr(KitConst.str164);
        break;
      default:
        mstpFaultCause.clear();
        mstpFaultCause.concat(KitConst.str54);
        mstpFaultCause.concat(Sys_n.intStr(lastMstpError,Sys.context));
        break;
    }
    
    // The code is stored even when it is 0. This clears the fault-4 condition that execute() uses
    // to start an MS/TP restart.
    this.lastMstpError = lastMstpError;
    changed(KitConst.slotBACnetService_mstpFaultCause);
  }

  public void refreshCounter() {
    checkStateCounter = Sys_n.ticks(Sys.context);
  }

  /**
   * Each of these four methods tests one bit of the status word read in checkState. They return 1
   * or 0.
   */
  public byte isIpError(int status) {
    if ((status & 0x40000000) == 0x40000000) return 1;
    return 0;
  }

  public byte isIpRun(int status) {
    if ((status & 0x400) == 0x400) return 1;
    return 0;
  }

  public byte isMstpError(int status) {
    // The mask is the int sign bit. Both sides of the comparison are the same negative int, so the
    // test still works.
    if ((status & 0x80000000) == 0x80000000) return 1;
    return 0;
  }

  public byte isMstpRun(int status) {
    if ((status & 0x800) == 0x800) return 1;
    return 0;
  }

  /**
   * The port travels in addr and the enable flag in i0. Unlike enableBacnetMstp, this returns the
   * CallFunc result itself.
   */
  public static int enableBacnetIp(int valuePort, byte valueEnable) {
    params_svc.addr = valuePort;
    params_svc.i0 = valueEnable != 0 ? 1 : 0;
    return Lib_n.CallFunc(41, params_svc, Sys.context);
  }

  public int enableBacnetMstp(byte enable, int baudRate, int macStation, int frame, int maxMaster) {
    params_svc.i0 = enable != 0 ? 1 : 0;

    // Maps the baud-rate index to bits per second. For example, index 2 gives 38400, and any index
    // outside 0 to 3 falls back to 9600.
    switch (baudRate) {
    case 0:
      params_svc.i1 = 9600;
      break;
    case 1:
      params_svc.i1 = 19200;
      break;
    case 2:
      params_svc.i1 = 38400;
      break;
    case 3:
      params_svc.i1 = 76800;
      break;
    default:
      params_svc.i1 = 9600;
      break;
    }

    params_svc.i2 = macStation;
    params_svc.i3 = frame;
    params_svc.i4 = maxMaster;
    Lib_n.CallFunc(38, params_svc, Sys.context); 
    // Returns the res field filled by the call, not the CallFunc return value.
    return params_svc.res;
  }
  
  /**
   * This and the three getters below use function 42, with addr selecting which value to read: 6
   * and 7 for IP, 11 and 12 for MS/TP. Each returns i0 straight after the call.
   */
  public static int getIpMaxAPDU() {
    params_svc.addr = 6;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getIpSegSupp() {
    params_svc.addr = 7;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpMaxAPDU() {
    params_svc.addr = 11;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpSegSupp() {
    params_svc.addr = 12;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int serviceStart() {
    return Lib_n.CallFunc(39, params_svc, Sys.context);
  }

  public static int serviceStop() {
    return Lib_n.CallFunc(40, params_svc, Sys.context);
  }

  /**
   * Stores the StrRef itself in strValue, along with the enable flag, port and TTL.
   */
  public static int setBBMD(byte enable, StrRef ip, int port, int TTL) {
    params_svc.i0 = enable != 0 ? 1:0;
    params_svc.strValue = ip;
    params_svc.i1 = port;
    params_svc.i2 = TTL;
    return Lib_n.CallFunc(43, params_svc, Sys.context);
  }

  public static int setAPDU(int timeout, int retries) {
    params_svc.i0 = timeout;
    params_svc.i1 = retries;
    return Lib_n.CallFunc(44, params_svc, Sys.context);
  }

  public static int updateAPDU_DBREV() {
    params_svc.addr = 14;
    return Lib_n.CallFunc(42, params_svc, Sys.context);
  }

  public static int setDatabaseRev(int dbRev) {
    // Logs the revision before sending it.
    Sys.out.print(KitConst.str165).printInt(dbRev).nl();
    params_svc.i0 = dbRev;
    return Lib_n.CallFunc(45, params_svc, Sys.context);
  }

  /**
   * Sets no fields, so function 46 receives whatever params_svc holds from the previous call.
   */
  public static int increaseDatabaseRev() {
    return Lib_n.CallFunc(46, params_svc, Sys.context);
  }

  /**
   * If the EasyIOPlatform service is not found, both statics keep the values set by _sInit.
   * Otherwise the Version prefix is tested against str166 first, then str167.
   */
  public void checkPlatform() {
    EasyIOPlatform platInfo = (EasyIOPlatform) Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    if (platInfo != null) {
      if ((Str_n.startsWith(Buf_n.toStr(platInfo.Version,Sys.context), KitConst.str166,Sys.context) != 0)){
        platformVersion = 3;
      }else if ((Str_n.startsWith(Buf_n.toStr(platInfo.Version,Sys.context), KitConst.str167,Sys.context) != 0)){
        platformVersion = 2;
      }else{
        platformVersion = 1;
      }
    
      StrRef firDate = Buf_n.toStr(platInfo.Version,Sys.context);
      int start = Str_n.indexOf(firDate, (int)'b',0,Sys.context);
      firmwareNumber = 0;
      
      // Collects every digit after the first 'b' and skips other characters. For example, the tail
      // "12a3" gives 1, then 12, then 123. A run of ten or more digits can overflow int.
      for(int i = start + 1; i < Str_n.length(firDate,Sys.context); i++){
        int a = (int)Str_n.get(firDate,i,Sys.context);
        if (((a >= (int)'0') && (a <= (int)'9'))){
          firmwareNumber = firmwareNumber * 10;
          firmwareNumber = firmwareNumber + (a - (int)'0');
        }
      }
    }
  }

  /**
   * Returns 1 only when checkPlatform found the str166 prefix.
   */
  public static byte isPlatformV3(){
    if (platformVersion != 3) return 0;
      else return 1;
  }

  public static int versionNum(){
    return firmwareNumber;
  }

/**
 * Sets the default slot values and buffer sizes. The Buf capacities are 64 for fault texts, 16 for
 * addresses and 32 for ipMAC. Both the status poll and the read-back use 5000000000 ticks, and the
 * MS/TP restart delay is 2000000000 ticks.
 */
public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACnetService;
    this.ipEnabled = (byte) 0x0;
    this.ipStatus = 3;
    this.ipFaultCause._iInit(64);
    ipFaultCause.copyFromStr(KitConst.str5);
    this.ip._iInit(16);
    ip.copyFromStr(KitConst.str5);
    this.ipMAC._iInit(32);
    ipMAC.copyFromStr(KitConst.str5);
    this.ipPort = 47808;
    this.mstpEnabled = (byte) 0x0;
    this.mstpStatus = 3;
    this.mstpFaultCause._iInit(64);
    this.mstpFaultCause.copyFromStr(KitConst.str5);
    this.mstpComPort = 1;
    this.mstpBaudRate = 0;
    this.mstpMAC = 14;
    this.bbmdIp._iInit(16);
    this.bbmdIp.copyFromStr(KitConst.str5);
    this.bbmdPort = 47808;
    this.bbmdTTL = 30;
    this.APDU_Timeout = 10000;
    this.APDU_Retries = 3;
    this.Max_Info_Frame = 6;
    this.MaxMaster = 127;
    this.checkIpState = 0x0;
    this.checkMstpState = 0x0;
    this.checkStateCounter = 0x0l;
    this.checkStateTimeout = 5000000000l;
    this.ipaddr._iInit();
    this.updateCounter = 0x0l;
    this.updateDelay = 5000000000l;
    this.initFlag = 1;
    this.lastMstpError = 0;
    this.triggerEnableMstp = 0;
    this.waitEnableMstp = 0;
    this.mstpTriggerTimeout = 2000000000l;
    this.triggerMstpCounter = 0x0l;
  }

  /**
   * serviceStarted begins at 1 but shareMemLoaded at 0. The guard in execute() still calls
   * initBACnetService until shared memory has loaded.
   */
  public static void _sInit()
  {
    BACnetService.platformVersion =1;
    BACnetService.firmwareNumber =0;
    BACnetService.params_svc._iInit();
    BACnetService.shareMemLoaded =(byte) 0x0;
    BACnetService.serviceStarted =(byte) 0x1;
  }
}
