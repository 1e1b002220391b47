/*
 * Bridges a BACnet/IP and MS/TP configuration component to a native library, using numbered
 * Lib_n.CallFunc functions and one shared static parameter block. start() opens the native
 * service, copies the IP address and port capabilities into slots, then replays the enable slots
 * through changed(), which pushes slot edits to the native layer. execute() runs repeatedly: it
 * pushes BBMD, APDU and database revision settings once after start, applies a delayed MS/TP
 * re-enable, polls port status, and reads APDU and revision values back into slots. Every native
 * call writes its inputs and outputs into params_svc, so results must be read before the next
 * call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.easyioFW.IPConfig;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetService
    extends Service
{

  public byte ipEnabled;
  public int ipStatus;
  /**
   * Text set only by setFaultIP, in a buffer of capacity 64 allocated in _iInit.
   */
  public Buf ipFaultCause = new Buf();
  public Buf ip = new Buf();
  /**
   * Built as the ip text, then the str94 separator, then the port in hex; rebuilt whenever ip or
   * ipPort changes.
   */
  public Buf ipMAC = new Buf();
  public int ipPort;
  public int ipMaxAPDU;
  public int ipSegSupport;

  public byte mstpEnabled;

  public int mstpStatus;
  public Buf mstpFaultCause = new Buf();
  public int mstpComPort;
  /**
   * Index rather than a rate: 0, 1 and 2 become 9600, 19200 and 38400 in enableBacnetMstp, and any
   * other value falls back to 9600.
   */
  public int mstpBaudRate;
  public int mstpMAC;
  public int mstpMaxAPDU;
  public int mstpSegSupport;

  public static StrRef baudRateRange;

  public byte bbmdEnable;
  public Buf bbmdIp = new Buf();
  public int bbmdPort;
  public int bbmdTTL;

  public int APDU_Timeout;
  public int APDU_Retries;
  
  public int Database_Rev;

  public int Max_Info_Frame;
  public int MaxMaster;

  public static int platformVersion; //1 default, 2 V2, 3 V3
  public static int firmwareNumber;

  /**
   * One block shared by every instance and every native call here; each call overwrites fields the
   * previous call left behind.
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
   * Nonzero while the matching port is enabled; execute() polls checkState only while either flag
   * is set.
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
   * 1 only when serviceStart() did not return -1; BBMD and APDU pushes wait on it.
   */
  public byte shareMemLoaded;
  public byte serviceStarted;
  
  /**
   * Marks a pending MS/TP re-enable, timed from mstpDelayCounter against mstpDelay.
   */
  public byte mstpDelayFlag;
  public long mstpDelay;
  public long mstpDelayCounter;
  public int mstpState;
  
  public IpAddr ipaddr = new IpAddr();
  
  public long updateCounter;
  public long updateDelay;
  
  /**
   * Nonzero until the first qualifying execute() has pushed the BBMD, APDU and database-revision
   * settings.
   */
  public byte initFlag;

  public void start()
  {
    // The native service is opened and the slots mirrored before initFlag is set, so the next
    // execute() pushes the stored settings to a running service.
    super.start();
    initBACnetService();
    initFlag = 1;
    checkPlatform();
  }

  public void stop()
  {
    super.stop();
    // closeBACnetService disables both ports and any BBMD before calling serviceStop.
    closeBACnetService();
  }

  /**
   * We process this callback to implement our internal settings.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);

    boolean ipEnabledChanged = slot == KitConst.slotBACnetService_ipEnabled;
    if (ipEnabledChanged)
    {
      // On enable, the poll window starts now, so the first status check comes one
      // checkStateTimeout later; on disable, checkState runs at once so the status shows 3
      // (disabled).
      if (ipEnabled != 0)
      {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = 1;
        refreshCounter();
      }
      else
      {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = 0;
        checkState();
      }
    }

    boolean mstpEnabledChanged = slot == KitConst.slotBACnetService_mstpEnabled;
    if (mstpEnabledChanged)
    {
      if (mstpEnabled != 0)
      {
        enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
        checkMstpState = 1;
        refreshCounter();
      }
      else
      {
        enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
        checkMstpState = 0;
        checkState();
        
        // Cancels any pending delayed re-enable, so execute() cannot turn MS/TP back on.
        mstpDelayFlag = 0;
      }
    }

    boolean ipPortChanged = slot == KitConst.slotBACnetService_ipPort;
    if (ipPortChanged)
    {
      // The native port changes only while IP is enabled, but ipMAC is always rebuilt; port 47808
      // appends the hex form of 0xBAC0.
      if (ipEnabled != 0)
        enableBacnetIp(ipPort, ipEnabled);
      
      ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
      ipMAC.concat(KitConst.str94);
      ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
      // This nested changed() call matches none of the branches here, so it only notifies.
      changed(KitConst.slotBACnetService_ipMAC);
    }

    boolean mstpBaudRateChanged = slot == KitConst.slotBACnetService_mstpBaudRate;
    boolean mstpMACChanged = slot == KitConst.slotBACnetService_mstpMAC;
    boolean maxInfoFrameChanged = slot == KitConst.slotBACnetService_Max_Info_Frame;
    boolean maxMasterChanged = slot == KitConst.slotBACnetService_MaxMaster;
    if (mstpBaudRateChanged || mstpMACChanged || maxInfoFrameChanged || maxMasterChanged)
    {
      // While MS/TP is enabled, edits are not sent at once; execute() sends them after mstpDelay,
      // and each new edit restarts the delay, so a burst of edits leads to one native call.
      if (mstpEnabled != 0)
      {
        // re-enable MS/TP after mstpDelay, see execute()
        mstpState = 0;
        mstpDelayFlag = 1;
        mstpDelayCounter = Sys_n.ticks(Sys.context);
      }
      else
      {
        enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
        mstpDelayFlag = 0;
      }
    }

    boolean bbmdEnableChanged = slot == KitConst.slotBACnetService_bbmdEnable;
    boolean bbmdIpChanged = slot == KitConst.slotBACnetService_bbmdIp;
    boolean bbmdTTLChanged = slot == KitConst.slotBACnetService_bbmdTTL;
    if (bbmdEnableChanged || bbmdIpChanged || bbmdTTLChanged)
    {
      // Enabling sends nothing when bbmdIp fails to parse; disabling is always sent.
      if (serviceStarted != 0 && shareMemLoaded != 0)
      {
        if (bbmdEnable != 0)
        {
          if (ipaddr.parse(Buf_n.toStr(bbmdIp, Sys.context)) != 0)
            setBBMD((byte) 1, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
        }
        else
          setBBMD((byte) 0, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
      }
    }

    boolean APDU_Retries_changed = slot == KitConst.slotBACnetService_APDU_Retries;
    boolean APDU_Timeout_changed = slot == KitConst.slotBACnetService_APDU_Timeout;
    if (APDU_Retries_changed || APDU_Timeout_changed)
    {
      if (serviceStarted != 0 && shareMemLoaded != 0)
        setAPDU(APDU_Timeout, APDU_Retries);
    }
  }

  public void execute()
  {
    // One-time push after start; it waits for shareMemLoaded, so on a failed serviceStart it never
    // runs and initFlag stays set.
    if (initFlag != 0 && serviceStarted != 0 && shareMemLoaded != 0) {
      if (bbmdEnable != 0) {
        if (ipaddr.parse(Buf_n.toStr(bbmdIp, Sys.context)) != 0)
          setBBMD((byte) 1, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
      } else
        setBBMD((byte) 0, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
      setAPDU(APDU_Timeout, APDU_Retries);
      setDatabaseRev(Database_Rev);
      initFlag = 0;
    }

    // Elapsed time is a tick difference against the stored start; with Teltaria's nanosecond ticks,
    // mstpDelay of 2,000,000,000 is 2 s.
    if (mstpDelayFlag != 0 && ((Sys_n.ticks(Sys.context) - mstpDelayCounter) >= mstpDelay)) {
      enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
      mstpDelayFlag = 0;
    }

    // Status is polled every checkStateTimeout ticks (5 s), and only while a port is enabled.
    if ((checkIpState != 0 || checkMstpState != 0) && ((Sys_n.ticks(Sys.context) - checkStateCounter) >= checkStateTimeout)) {
      checkState();
      refreshCounter();
    }
    
    if ((Sys_n.ticks(Sys.context) - updateCounter) >= updateDelay) {
      // updateAPDU_DBREV leaves timeout, retries and revision in i0, i1 and i2, which must be read
      // before any other call reuses params_svc.
      updateAPDU_DBREV();
      int apduTimeout = params_svc.i0;
      int apduRetries = params_svc.i1;
      int databaseRev = params_svc.i2;
      setInt(KitConst.slotBACnetService_APDU_Timeout, apduTimeout);
    	setInt(KitConst.slotBACnetService_APDU_Retries, apduRetries);
    	setInt(KitConst.slotBACnetService_Database_Rev, databaseRev);
      
    	// ip is filled from IPConfig only while ip still equals str139 and IPConfig's address does
    	// not.
    	if (Str_n.equals(Buf_n.toStr(ip, Sys.context), KitConst.str139, Sys.context) != 0 && Str_n.equals(Buf_n.toStr(getIPConfig().IpAddress, Sys.context), KitConst.str139, Sys.context) == 0) {
        ip.copyFromStr(Buf_n.toStr(getIPConfig().IpAddress, Sys.context));
      	changed(KitConst.slotBACnetService_ip);
      	ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
        ipMAC.concat(KitConst.str94);
        ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
      	changed(KitConst.slotBACnetService_ipMAC);
      }
    	
      // The interval restarts after the work is done, so each period is measured from the end of
      // the previous update.
      updateCounter = Sys_n.ticks(Sys.context);
    }
  }

  public void initBACnetService()
  {
    // A -1 result marks both ports as fault (2) with cause code 4; any other result gives status 0
    // and empty causes.
    boolean failed = serviceStart() == -1;
    if (failed) {
      shareMemLoaded = 0;
      setInt(KitConst.slotBACnetService_ipStatus, 2);
      setInt(KitConst.slotBACnetService_mstpStatus, 2);
      setFaultIP(4);
      setFaultMstp(4);
    } else {
      shareMemLoaded = 1;
      setInt(KitConst.slotBACnetService_ipStatus, 0);
      setInt(KitConst.slotBACnetService_mstpStatus, 0);
      setFaultIP(0);
      setFaultMstp(0);
    }
    
    ip.copyFromStr(Buf_n.toStr(getIPConfig().IpAddress, Sys.context));
    changed(KitConst.slotBACnetService_ip);
    ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
    ipMAC.concat(KitConst.str94);
    ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
    changed(KitConst.slotBACnetService_ipMAC);
    setInt(KitConst.slotBACnetService_ipMaxAPDU, getIpMaxAPDU());
    setInt(KitConst.slotBACnetService_ipSegSupport, getIpSegSupp());
    // Replaying changed() on the enable slots runs the enable handlers, so stored enable flags
    // reach the native layer.
    changed(KitConst.slotBACnetService_ipEnabled);
    
    setInt(KitConst.slotBACnetService_mstpMaxAPDU, getMstpMaxAPDU());
    setInt(KitConst.slotBACnetService_mstpSegSupport, getMstpSegSupp());
    changed(KitConst.slotBACnetService_mstpEnabled);
    
    serviceStarted = 1;
  }

  public void closeBACnetService()
  {
    enableBacnetIp(ipPort, (byte) 0);
    enableBacnetMstp((byte) 0, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
    if (bbmdEnable != 0)
      setBBMD((byte) 0, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
    serviceStop();
  }
  
  public void checkState() {
  	// Query 1 fills i0 with a status word for both ports, i1 with the IP fault code and i2 with
  	// the MS/TP fault code.
  	params_svc.addr = 1;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    
    // status: 0 ok, 1 down, 2 fault, 3 disabled
    if (ipEnabled == 0) {
      setInt(KitConst.slotBACnetService_ipStatus, 3);
      setFaultIP(0);
    } else {
      // Error takes precedence over not-running: i0 = 0x40000400 has both the error and run bits
      // set for IP, giving status 2 with fault i1.
      if (isIpError(params_svc.i0) != 0) {
        setInt(KitConst.slotBACnetService_ipStatus, 2);
        setFaultIP(params_svc.i1);
      } else if (isIpRun(params_svc.i0) == 0) {
        setInt(KitConst.slotBACnetService_ipStatus, 1);
        setFaultIP(0);
      } else {
        setInt(KitConst.slotBACnetService_ipStatus, 0);
        setFaultIP(0);
      }
    }
    
    if (mstpEnabled == 0) {
      setInt(KitConst.slotBACnetService_mstpStatus, 3);
      setFaultMstp(0);
    } else {
      if (isMstpError(params_svc.i0) != 0) {
        setInt(KitConst.slotBACnetService_mstpStatus, 2);
        setFaultMstp(params_svc.i2);
      } else if (isMstpRun(params_svc.i0) == 0) {
        setInt(KitConst.slotBACnetService_mstpStatus, 1);
        setFaultMstp(0);
      } else {
        setInt(KitConst.slotBACnetService_mstpStatus, 0);
        setFaultMstp(0);
      }
    }
  }
  
  public IPConfig getIPConfig() {
    return (IPConfig) Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeIPConfig);
  }
  
  /**
   * Codes 0, 1 and 4 map to fixed texts; any other code becomes str45 followed by its decimal
   * value, e.g. 7 gives str45 then "7".
   */
  public void setFaultIP(int fault) {
    switch (fault) {
      case 0:
        ipFaultCause.copyFromStr(KitConst.str5);
        break;
      case 1:
        ipFaultCause.copyFromStr(KitConst.str140);
        break;
      case 4:
        ipFaultCause.copyFromStr(KitConst.str141);
        break;
      default:
        ipFaultCause.clear();
        ipFaultCause.concat(KitConst.str45);
        ipFaultCause.concat(Sys_n.intStr(fault, Sys.context));
        break;
    }
    changed(KitConst.slotBACnetService_ipFaultCause);
  }
  
  /**
   * Codes 0, 3, 4 and 5 map to fixed texts, with code 4 sharing str141 with the IP side; other
   * codes are formatted as in setFaultIP.
   */
  public void setFaultMstp(int fault) {
    switch (fault) {
      case 0:
        mstpFaultCause.copyFromStr(KitConst.str5);
        break;
      case 3:
        mstpFaultCause.copyFromStr(KitConst.str142);
        break;
      case 4:
        mstpFaultCause.copyFromStr(KitConst.str141);
        break;
      case 5:
        mstpFaultCause.copyFromStr(KitConst.str143);
        break;
      default:
        mstpFaultCause.clear();
        mstpFaultCause.concat(KitConst.str45);
        mstpFaultCause.concat(Sys_n.intStr(fault, Sys.context));
        break;
    }
    changed(KitConst.slotBACnetService_mstpFaultCause);
  }
  
  public void refreshCounter() {
  	checkStateCounter = Sys_n.ticks(Sys.context);
  }
  
  public byte isIpError(int response) {
  	// Tests bit 30 of the status word; isIpRun tests bit 10.
  	return (response & 0x40000000) == 0x40000000 ? (byte) 1 : (byte) 0;
  }
  
  public byte isIpRun(int response) {
  	return (response & 0x400) == 0x400 ? (byte) 1 : (byte) 0;
  }
  
  public byte isMstpError(int response) {
  	// Bit 31 is the sign bit, so the mask is a negative int, and equality still detects the bit;
  	// isMstpRun tests bit 11.
  	return (response & 0x80000000) == 0x80000000 ? (byte) 1 : (byte) 0;
  }
  
  public byte isMstpRun(int response) {
  	return (response & 0x800) == 0x800 ? (byte) 1 : (byte) 0;
  }

  public static int enableBacnetIp(int port, byte enable)
  {
    // For function 41, addr carries the UDP port and i0 carries the on/off flag as 0 or 1.
    params_svc.addr = port;
    params_svc.i0 = enable != 0 ? 1 : 0;
    return Lib_n.CallFunc(41, params_svc, Sys.context);
  }

  public int enableBacnetMstp(byte enable, int baudRate, int mac, int maxInfoFrames, int maxMaster)
  {
    params_svc.i0 = enable != 0 ? 1 : 0;
    switch (baudRate)
    {
      case 0:
        params_svc.i1 = 9600;
        break;
      case 1:
        params_svc.i1 = 19200;
        break;
      case 2:
        params_svc.i1 = 38400;
        break;
      default:
        params_svc.i1 = 9600;
        break;
    }
    params_svc.i2 = mac;
    params_svc.i3 = maxInfoFrames;
    params_svc.i4 = maxMaster;
    Lib_n.CallFunc(38, params_svc, Sys.context);
    // Returns params_svc.res rather than the value returned by CallFunc.
    return params_svc.res;
  }

  public static int getIpMaxAPDU()
  {
    // Each getter sets addr to select an item (6, 7, 11 or 12) for query 42 and returns i0
    // straight away.
    params_svc.addr = 6;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getIpSegSupp()
  {
    params_svc.addr = 7;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpMaxAPDU()
  {
    params_svc.addr = 11;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpSegSupp()
  {
    params_svc.addr = 12;
    Lib_n.CallFunc(42, params_svc, Sys.context);
    return params_svc.i0;
  }
  
  public static int serviceStart()
  {
    return Lib_n.CallFunc(39, params_svc, Sys.context);
  }

  public static int serviceStop()
  {
    return Lib_n.CallFunc(40, params_svc, Sys.context);
  }

  public static int setBBMD(byte enable, StrRef ip, int port, int ttl)
  {
    params_svc.i0 = enable != 0 ? 1 : 0;
    // Callers pass ipPort as the port, so the BBMD uses the local BACnet/IP port.
    params_svc.strValue = ip;
    params_svc.i1 = port;
    params_svc.i2 = ttl;
    return Lib_n.CallFunc(43, params_svc, Sys.context);
  }

  public static int setAPDU(int APDU_Timeout, int APDU_Retries)
  {
    params_svc.i0 = APDU_Timeout;
    params_svc.i1 = APDU_Retries;
    return Lib_n.CallFunc(44, params_svc, Sys.context);
  }
  
  public static int updateAPDU_DBREV() {
    params_svc.addr = 14;
    return Lib_n.CallFunc(42, params_svc, Sys.context);
  }

  /**
   * Prints str144 and the revision to Sys.out before sending it.
   */
  public static int setDatabaseRev(int databaseRev)
  {
    ((OutStream)Sys.out).print(KitConst.str144).printInt(databaseRev).nl();
    params_svc.i0 = databaseRev;
    return Lib_n.CallFunc(45, params_svc, Sys.context);
  }

  public static int increaseDatabaseRev()
  {
    // No input fields are set, so the call sees whatever earlier calls left in params_svc.
    return Lib_n.CallFunc(46, params_svc, Sys.context);
  }
  
  /**
   * When the platform service is absent, platformVersion and firmwareNumber keep their _sInit
   * values of 1 and 0.
   */
  public void checkPlatform() {
    EasyIOPlatform platform = (EasyIOPlatform) Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
    if (platform != null) {
      // The str145 prefix is checked first, so a version matching both prefixes counts as 3.
      if (Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str145, Sys.context) != 0)
        platformVersion = 3;
      else if (Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.str146, Sys.context) != 0)
        platformVersion = 2;
      else
        platformVersion = 1;
			
      // firmware number: the digits following the 'b' in the version string
      StrRef platformString = Buf_n.toStr(platform.Version, Sys.context);
      int b = Str_n.indexOf(platformString, 98, 0, Sys.context);
      int fwn = 0;
      // Every digit after the first 'b' is appended and other characters are skipped, so "b1.2"
      // gives 12.
      for (int i = b + 1; i < Str_n.length(platformString, Sys.context); i++) {
        int c = Str_n.get(platformString, i, Sys.context);
        if ((c >= 48) && (c <= 57)) {
          fwn *= 10;
          fwn += c - 48;
        }
      }
      firmwareNumber = fwn;
    }
  }
  
  public static byte isPlatformV3() {
    return platformVersion == 3 ? (byte) 1 : (byte) 0;
  }
  
  public static int versionNum() {
    return firmwareNumber;
  }

  /**
   * Defaults: both ports disabled with status 3, port 47808, and tick intervals of 5 s for polling
   * and readback and 2 s for the MS/TP delay.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetService;
    ipEnabled = 0;
    ipStatus = 3;
    ipFaultCause._iInit(64); ipFaultCause.copyFromStr(KitConst.str5);
    ip._iInit(16); ip.copyFromStr(KitConst.str5);
    ipMAC._iInit(32); ipMAC.copyFromStr(KitConst.str5);
    ipPort = 47808;
    mstpEnabled = 0;
    mstpStatus = 3;
    mstpFaultCause._iInit(64); mstpFaultCause.copyFromStr(KitConst.str5);
    mstpComPort = 1;
    mstpBaudRate = 0;
    mstpMAC = 14;
    bbmdIp._iInit(16); bbmdIp.copyFromStr(KitConst.str5);
    bbmdPort = 47808;
    bbmdTTL = 30;
    APDU_Timeout = 10000;
    APDU_Retries = 3;
    Max_Info_Frame = 6;
    MaxMaster = 127;
    
    checkIpState = 0;
    checkMstpState = 0;
    checkStateCounter = 0L;
    checkStateTimeout = 5000000000L;
    
    shareMemLoaded = 0;
    serviceStarted = 1;
    mstpDelayFlag = 0;
    mstpDelay = 2000000000L;
    mstpDelayCounter = 0L;
    mstpState = 0;
    
    ipaddr._iInit();
    updateCounter = 0L;
    updateDelay = 5000000000L;
    
    initFlag = 1;
  }
  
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

  public static void _sInit()
  {
    platformVersion = 1;
    firmwareNumber = 0;
    // _sInit prepares params_svc, which every static native call uses, so it must run before any
    // of them.
    params_svc._iInit();
  }
}
