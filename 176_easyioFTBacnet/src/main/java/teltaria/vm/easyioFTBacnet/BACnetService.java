/*
 * Runs the BACnet stack as a service component, driving it through numbered Lib_n.CallFunc native
 * functions and mirroring the IP datalink state into slots. start() starts the native service and
 * then replays the ipEnabled change, which enables or disables the IP datalink and switches
 * periodic polling on or off. While polling is on, execute() calls checkState once every
 * checkStateTimeout ticks. Every native wrapper writes its inputs into, and reads its results
 * from, the one static params_svc, so each result must be read before the next wrapper call
 * overwrites it. stop() disables IP before stopping the service.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFT.Lib_n;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetService extends Service {

  public void start() {
    super.start();
    initBACnetService();
    // execute() clears this only once shareMemLoaded is 1, so it stays 1 after a serviceStart that
    // returned -1.
    initFlag = 1;
  }

  public void stop() {
    super.stop();
    closeBACnetService();
  }

  /**
   * Reacts to two slots: an ipEnabled change turns the IP datalink on or off and starts or stops
   * polling, and an ipPort change rebinds the port and rebuilds ipMAC; other slots only reach the
   * superclass.
   */
  public void changed(Slot slot) {
    super.changed(slot);
    if (slot == KitConst.slotBACnetService_ipEnabled) {
      if (ipEnabled != 0) {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = 1;
        // Restarting the counter makes the first poll wait a full checkStateTimeout after
        // enabling.
        refreshCounter();
      } else {
        enableBacnetIp(ipPort, ipEnabled);
        checkIpState = 0;
        // With polling off, checkState runs once now, so ipStatus and ipFaultCause show the
        // disabled result at once; ipEnabled is 0 here, so it takes the ipEnabled != 1 branch.
        checkState();
      }
    }
    else if (slot == KitConst.slotBACnetService_ipPort) {
      // The new port reaches the native side only while IP is enabled; otherwise it is sent with
      // the next enable.
      if (ipEnabled != 0) {
        enableBacnetIp(ipPort, ipEnabled);
      }
      // ipMAC becomes the ip text, a colon and the port in hex; with the default port 47808 the
      // hex digits of 0xBAC0 follow the colon, and the slot is then reported changed.
      ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
      ipMAC.concat(KitConst.colon);
      ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
      changed(KitConst.slotBACnetService_ipMAC);
    }
  }

  public void execute() {
    if (initFlag != 0) {
      if (serviceStarted != 0 && shareMemLoaded != 0) {
        initFlag = 0;
      }
    }
    // The elapsed ticks since the last refreshCounter are compared with the timeout, so with the
    // default 5,000,000,000 ticks the status is polled at most once per that span, and only while
    // checkIpState is nonzero.
    if (checkIpState != 0 && ((Sys_n.ticks(Sys.context) - checkStateCounter) >= checkStateTimeout)) {
      checkState();
      refreshCounter();
    }    
  }
  
  /**
   * Starts the native service with function 70. A return of -1 marks shared memory as not loaded
   * and sets ipStatus 2 with fault cause 4; any other return sets both to 0. It then reads the IP
   * max APDU and segmentation values into their slots and replays the ipEnabled change so the
   * datalink matches the stored setting.
   */
  public void initBACnetService() {
    int rc = serviceStart();
    if (rc == -1) {
      shareMemLoaded = 0;
      this.setInt(KitConst.slotBACnetService_ipStatus, 2);
      setFaultIP(4);
    } else {
      shareMemLoaded = 1;
      this.setInt(KitConst.slotBACnetService_ipStatus, 0);
      setFaultIP(0);
    }
    this.setInt(KitConst.slotBACnetService_ipMaxAPDU, getIpMaxAPDU());
    this.setInt(KitConst.slotBACnetService_ipSegSupport, getIpSegSupp());
    changed(KitConst.slotBACnetService_ipEnabled);
    serviceStarted = 1;
  }

  public void closeBACnetService() {
    // IP is disabled on the current port before the native service is stopped.
    enableBacnetIp(ipPort, (byte) 0);
    serviceStop();
  }

  public void checkState() {
    // native call 64 reads the parameter selected by addr into params_svc
    params_svc.addr = 1;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    // The cases are checked in order: ipEnabled not exactly 1 gives 3, bit 30 set in i0 gives 2
    // with i1 as the fault cause, bit 10 clear gives 1, and otherwise 0; only the error case
    // passes a nonzero fault cause.
    if (ipEnabled != 1) {
      this.setInt(KitConst.slotBACnetService_ipStatus, 3);
      setFaultIP(0);
    } else if (isIpError(params_svc.i0) != 0) {
      this.setInt(KitConst.slotBACnetService_ipStatus, 2);
      setFaultIP(params_svc.i1);
    } else if (isIpRun(params_svc.i0) == 0) {
      this.setInt(KitConst.slotBACnetService_ipStatus, 1);
      setFaultIP(0);
    } else {
      this.setInt(KitConst.slotBACnetService_ipStatus, 0);
      setFaultIP(0);
    }
  }
  
  /**
   * Maps a cause code to fault text: 0 gives empty text, 1 and 4 give fixed messages, and any
   * other value gives the prefix plus the decimal code, e.g. 7 yields "Error Code : 7". The slot
   * is reported changed in every case.
   */
  public void setFaultIP(int cause) {
    switch(cause) {
      case 0 : {
        ipFaultCause.copyFromStr(KitConst.emptyText);
        break;
      }
      case 1 : {
        ipFaultCause.copyFromStr(KitConst.unableOpenBipSocket);
        break;
      }      
      case 4 : {
        ipFaultCause.copyFromStr(KitConst.unableLoadShareMemory);
        break;
      }
      default : {
        ipFaultCause.clear();
        ipFaultCause.concat(KitConst.errorCodePrefix);
        ipFaultCause.concat(Sys_n.intStr(cause, Sys.context));
        break;
      }
    }
    changed(KitConst.slotBACnetService_ipFaultCause);
  }

  public void refreshCounter() {
    checkStateCounter = Sys_n.ticks(Sys.context);
  }

  /**
   * Each of these tests returns 1 only when the bit of its mask is set in status, and 0 otherwise.
   */
  public byte isIpError(int status) {
    if ((status & 0x40000000) != 0x40000000) return 0;
    return 1;
  }

  public byte isIpRun(int status) {
    if ((status & 0x400) != 0x400) return 0;
    return 1;
  }

  public byte isMstpError(int status) {
    // The mask is the sign bit, so any negative status returns 1.
    if ((status & 0x80000000) != 0x80000000) return 0;
    return 1;
  }

  public byte isMstpRun(int status) {
    if ((status & 0x800) != 0x800) return 0;
    return 1;
  }

  /**
   * The port goes in addr and any nonzero enable is sent as 1 to native function 72; the native
   * return code is passed back.
   */
  public static int enableBacnetIp(int port, byte enable) {
    params_svc.addr = port;
    params_svc.i0 = enable != 0 ? 1 : 0;
    return Lib_n.CallFunc(72, params_svc, Sys.context);
  }

  public int enableBacnetMstp(byte enable, int port, int baudRate) {
    return params_svc.res;
  }

  /**
   * Reads parameter 6 through call 64 and returns params_svc.i0; the getters for parameters 7, 11
   * and 12 work the same way.
   */
  public static int getIpMaxAPDU() {
    params_svc.addr = 6;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getIpSegSupp() {
    params_svc.addr = 7;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpMaxAPDU() {
    params_svc.addr = 11;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int getMstpSegSupp() {
    params_svc.addr = 12;
    Lib_n.CallFunc(64, params_svc, Sys.context);
    return params_svc.i0;
  }

  public static int serviceStart() {
    return Lib_n.CallFunc(70, params_svc, Sys.context);
  }

  public static int serviceStop() {
    return Lib_n.CallFunc(71, params_svc, Sys.context);
  }

  public static int setBBMD(byte enable, StrRef ipStr, int port, int ttl) {
    // Loads the enable flag, the address string, the port and the ttl into params_svc for native
    // function 73.
    params_svc.i0 = enable != 0 ? 1 : 0;
    params_svc.strValue = ipStr;
    params_svc.i1 = port;
    params_svc.i2 = ttl;
    return Lib_n.CallFunc(73, params_svc, Sys.context);
  }

  public static int setAPDU(int maxAPDU, int segSupp) {
    params_svc.i0 = maxAPDU;
    params_svc.i1 = segSupp;
    return Lib_n.CallFunc(74, params_svc, Sys.context);
  }

  /**
   * Requests parameter 14 through call 64 and returns the native return code, not the value left
   * in params_svc.
   */
  public static int updateAPDU_DBREV() {
    params_svc.addr = 14;
    return Lib_n.CallFunc(64, params_svc, Sys.context);
  }

  public static int setDatabaseRev(int databaseRev) {
    ((OutStream) Sys.out).print(KitConst.setDatabaseRevPrefix).printInt(databaseRev).nl();
    params_svc.i0 = databaseRev;
    return Lib_n.CallFunc(75, params_svc, Sys.context);
  }

  public static int increaseDatabaseRev() {
    return Lib_n.CallFunc(76, params_svc, Sys.context);
  }
  
  public Buf ipMAC = new Buf();

  public int ipPort;
  
  public byte ipEnabled;

  public int ipMaxAPDU;
    
  public int ipSegSupport;
    
  public int ipStatus;
    
  public Buf ip = new Buf();
  
  public Buf ipFaultCause = new Buf();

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
   * Nonzero while IP is enabled; it gates the periodic checkState in execute().
   */
  public byte checkIpState;
    
  public byte checkMstpState;

  /**
   * Tick value from the last refreshCounter call; execute() measures elapsed ticks from here.
   */
  public long checkStateCounter;

  public long checkStateTimeout;

  public static StrRef statusRange;
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  /**
   * shareMemLoaded becomes 1 only when serviceStart did not return -1, and together with
   * serviceStarted it lets execute() clear initFlag.
   */
  public byte shareMemLoaded;
  public byte serviceStarted;

  public byte mstpDelayFlag;

  public long mstpDelay;

  public long mstpDelayCounter;

  public int mstpState;

  public IpAddr ipaddr = new IpAddr();

  public long updateCounter;

  public long updateDelay;
  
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

  /**
   * Sets the defaults: buffer capacities of 64, 16 and 32, the standard BACnet/IP UDP port 47808,
   * IP disabled with ipStatus 3, polling off, and 5,000,000,000-tick spans for checkStateTimeout
   * and updateDelay.
   */
  public void _iInit() {
    super._iInit();
    type = KitConst.typeBACnetService;
    ipEnabled = 0;
    ipStatus = 3;
    ipFaultCause._iInit(64);
    ipFaultCause.copyFromStr(KitConst.emptyText);
    ip._iInit(16);
    ip.copyFromStr(KitConst.emptyText);
    ipMAC._iInit(32);
    ipMAC.copyFromStr(KitConst.emptyText);
    ipPort = 47808;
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

  /**
   * Prepares the shared params_svc; this must run before any native wrapper is called, and
   * JsvmBootstrap.bootstrap calls it.
   */
  public static void _sInit() {
    params_svc._iInit();
  }
}
