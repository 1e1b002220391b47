/*
 * Runs the BACnet/IP and MS/TP stacks through native library calls and mirrors their settings and
 * health in component slots. start brings the native service up, publishes addresses and limits,
 * then probes the platform version. changed sends each edited setting to the native side. execute,
 * called repeatedly, does three things: it resends the BBMD, APDU and database revision settings
 * after each initialisation, polls status on a tick timer, and restarts MS/TP after a fault. Every
 * native call goes through the single static params_svc record: inputs are written into its fields
 * just before the call and results are read back right after, so no other call may come between a
 * write and its read.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFG.IPConfig;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

///////////////////////////////////////////////////////////////////////////////
// BACnetService
//
// BACnetService service to control native BACnet service
//
///////////////////////////////////////////////////////////////////////////////
public class BACnetService extends Service {
    /////////////////////////////////////////////////////////////////////////////
    // Attributes
    //
    /////////////////////////////////////////////////////////////////////////////

// IP section
    public byte ipEnabled;
    /**
     * Status code written by checkState and initBACnetService: 0 when running, 1 when enabled but
     * not running, 2 on fault, 3 when disabled.
     */
    public int ipStatus;
    public Buf ipFaultCause = new Buf();
    public Buf ip = new Buf();
    /**
     * Rebuilt by initBACnetService, updateIp and the ipPort branch of changed as the ip text, then
     * KitConst.str106, then the port in hex.
     */
    public Buf ipMAC = new Buf();  // for easy reference, show the full MAC address
    public int ipPort;
    public int ipMaxAPDU;
    public int ipSegSupport;

// MSTP section
    public byte mstpEnabled;
    /**
     * Uses the same codes as ipStatus.
     */
    public int mstpStatus;
    public Buf mstpFaultCause = new Buf();
    public int mstpComPort;
    /**
     * An index from 0 to 4 into the table in enableBacnetMstp, not a rate in bits per second;
     * indexes above 2 are refused unless the platform is version 3.
     */
    public int mstpBaudRate;
    public int mstpMAC;
    public int mstpMaxAPDU;
    public int mstpSegSupport;
    public static StrRef baudRateRange;

// BBMD section
    public byte bbmdEnable;
    public Buf bbmdIp = new Buf();
    public int bbmdPort;
    public int bbmdTTL;

    public int APDU_Timeout;
    public int APDU_Retries;
    public int Database_Rev;
    public int Max_Info_Frame;
    public int MaxMaster;
    /**
     * Compared with IPConfig.networkRevision in getCurrentIp; the address is copied only when the
     * two differ.
     */
    public int lastIpRevision;

    /**
     * Set by checkPlatform to 3, 2 or 1 from the prefix of the platform version text; _sInit
     * starts it at 2.
     */
    public static int platformVersion;
    /**
     * Holds the digits and non-digits found after the first 'b' of the platform version, split by
     * checkPlatform; the letter buffer holds at most 9 characters plus a terminator.
     */
    public static int firmwareNumber;
    public static StrRef firmwareAlphabet = StrRef.make(10);

    /**
     * Shared parameter block for every native call in this class; it is static so the static
     * helpers can use it too.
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
     * Set to 1 when the matching transport is enabled; while either flag is set, execute polls the
     * native status.
     */
    public byte checkIpState;
    public byte checkMstpState;
    /**
     * Tick of the last status poll; execute polls again once checkStateTimeout ticks have passed.
     */
    public long checkStateCounter;
    public long checkStateTimeout;

    public static StrRef statusRange;
    public static int STATUS_OK;
    public static int STATUS_DOWN;
    public static int STATUS_FAULT;
    public static int STATUS_DISABLED;
    /**
     * Becomes 1 after serviceStart succeeds and 0 after it fails or after closeBACnetService;
     * execute re-runs initBACnetService while this flag or serviceStarted is not 1.
     */
    public static byte shareMemLoaded;
    public static byte serviceStarted;
    public IpAddr ipaddr = new IpAddr();
    /**
     * Tick of the last read-back of APDU timeout, retries and database revision; the read-back
     * repeats every updateDelay ticks.
     */
    public long updateCounter;
    public long updateDelay;
    /**
     * Nonzero means execute still has to send the BBMD, APDU and database revision settings.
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

    /**
     * Last MS/TP fault code passed to setFaultMstp; execute treats code 4 together with fault
     * status as the signal to restart MS/TP.
     */
    public int lastMstpError;
    /**
     * Restart state for MS/TP. triggerEnableMstp means MS/TP was switched off and is waiting
     * mstpTriggerTimeout ticks before being re-enabled. waitEnableMstp means it was re-enabled and
     * is waiting for the next status poll.
     */
    public byte triggerEnableMstp;
    public byte waitEnableMstp;
    public long mstpTriggerTimeout;
    public long triggerMstpCounter;
    /**
     * Set by checkPlatform. Until then execute stops after its init steps and enableBacnetMstp
     * refuses to run.
     */
    public byte platformCheckDone;

    public static int NATIVE_WIFI;
    public WIFIINFO wifiInfo = new WIFIINFO();
        
    /////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    //
    /////////////////////////////////////////////////////////////////////////////
    /**
     * Start the service by loading settings from memory and
     * tcp/ip settings.
     */
    public void start() {
        super.start();
        initBACnetService();

        // Makes the next execute call send the BBMD, APDU and database revision settings.
        initFlag = 1;
        // Runs last because it sets platformCheckDone and arms triggerEnableMstp, so execute
        // re-enables MS/TP later. The MS/TP enable fired from initBACnetService above returned
        // early because the platform had not been checked yet.
        checkPlatform();

    }

    public void stop() {
        super.stop();
        // Disables both transports and BBMD before stopping the native service.
        closeBACnetService();
    }

    /**
     * Routes each edited slot to the native call that applies it; any other slot only reaches the
     * base class.
     */
    public void changed(Slot slot) {
        super.changed(slot);

        if (slot == KitConst.slotBACnetService_ipEnabled) {
            // Enabling arms status polling and restarts its timer, so the first status read waits
            // a full checkStateTimeout. Disabling clears the flag and reads status at once, so the
            // slot shows 3 right away.
            if (ipEnabled != 0) {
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
        else if (slot == KitConst.slotBACnetService_mstpEnabled) {
            if (mstpEnabled != 0) {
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
        else if (slot == KitConst.slotBACnetService_ipPort) {
            // A port change is sent only while IP is enabled, but ipMAC is rebuilt either way; the
            // default port 47808 is appended as 0xBAC0 in hex.
            if (ipEnabled != 0) {
                enableBacnetIp(ipPort, ipEnabled);
            }

            ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
            ipMAC.concat(KitConst.str106);
            ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
            changed(KitConst.slotBACnetService_ipMAC);
        }
        else if ((slot == KitConst.slotBACnetService_mstpBaudRate) || (slot == KitConst.slotBACnetService_mstpMAC) || (slot == KitConst.slotBACnetService_Max_Info_Frame) || (slot == KitConst.slotBACnetService_MaxMaster)) {
            // Both branches send the settings; while MS/TP is disabled they go out with the enable
            // flag cleared.
            if (mstpEnabled != 0) {
                enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
            }
            else {
                enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
            }
        }
        else if ((slot == KitConst.slotBACnetService_bbmdEnable) || (slot == KitConst.slotBACnetService_bbmdIp) || (slot == KitConst.slotBACnetService_bbmdTTL)) {
            // BBMD edits are sent only after the native service has started and loaded; an enabled
            // BBMD whose address fails to parse sends nothing at all.
            if (serviceStarted != 0) {
                if (shareMemLoaded != 0) {
                    if (bbmdEnable != 0) {
                        if (ipaddr.parse(Buf_n.toStr(bbmdIp, Sys.context)) != 0) {
                            setBBMD((byte)1, Buf_n.toStr(bbmdIp, Sys.context), bbmdPort, bbmdTTL);
                        }
                    }
                    else {
                        setBBMD((byte)0, Buf_n.toStr(bbmdIp, Sys.context), bbmdPort, bbmdTTL);
                    }
                }
            }
        }
        else if (((slot == KitConst.slotBACnetService_APDU_Retries) || (slot == KitConst.slotBACnetService_APDU_Timeout)) && (serviceStarted != 0)) {
            // APDU edits are sent under the same started-and-loaded condition as BBMD edits.
            if (shareMemLoaded != 0) {
                setAPDU(APDU_Timeout, APDU_Retries);
            }
        }
    }

    /**
     * Refreshes ip and rebuilds ipMAC from it; execute calls this after each status poll.
     */
    public void updateIp() {
        getCurrentIp();
        ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
        ipMAC.concat(KitConst.str106);
        ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
        changed(KitConst.slotBACnetService_ipMAC);
    }
    
    public void getCurrentIp() {
        StrRef networkConfig;
        byte wifiIsAvailable;
        byte wifiIsConnected;
        IPConfig ipConfig;
        
        /*
        * Fetch the ip settings.
        */
        networkConfig = Sys.readConfig(KitConst.str156, KitConst.str157);
        // Native call 352 fills wifiInfo; its isAvailable and isConnected fields must both be 1
        // for the Wi-Fi address to be used.
        Lib_n.CallFunc(352, wifiInfo, Sys.context);
        wifiIsAvailable = wifiInfo.isAvailable == 1 ? (byte)1 : (byte)0;
        wifiIsConnected = wifiInfo.isConnected == 1 ? (byte)1 : (byte)0;
        
        // The Wi-Fi address is used only when the configuration value read above equals
        // KitConst.str158 and Wi-Fi is both available and connected; otherwise the address comes
        // from the IPConfig service.
        if (Str_n.equals(networkConfig, KitConst.str158, Sys.context) != 0 && wifiIsAvailable != 0 && wifiIsConnected != 0) {
            ip.copyFromStr(wifiInfo.ip);
        }
        else {
            ipConfig = getIPConfig();
            if (ipConfig != null) {
                // When the revision matches lastIpRevision, ip keeps its previous text.
                if (lastIpRevision != ipConfig.networkRevision) {
                    ip.copyFromStr(Buf_n.toStr(getIPConfig().currentIpAddress, Sys.context));
                }
            }
            else {
                ip.copyFromStr(KitConst.str5);
            }
        }
        
        // Fires the slot change even when the address text did not change.
        changed(KitConst.slotBACnetService_ip);        
    }
    
    /**
     * Executing service by reading the configuration parameters,
     * checking the bacnet service status and set the result to
     * the attributes.
     */
    public void execute() {
        // Push the initial BBMD, APDU and database revision settings
        if (initFlag != 0 && serviceStarted != 0 && shareMemLoaded != 0) {
            // An enabled BBMD is sent only if bbmdIp parses; a disabled one is sent in every case
            // so the native side turns it off.
            if (bbmdEnable != 0) {
                if (ipaddr.parse(Buf_n.toStr(bbmdIp, Sys.context)) != 0) {
                    setBBMD((byte)1, Buf_n.toStr(bbmdIp, Sys.context), bbmdPort, bbmdTTL);
                }
            }
            else {
                setBBMD((byte)0, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
            }
            setAPDU(APDU_Timeout, APDU_Retries);
            setDatabaseRev(Database_Rev);
            // Cleared only here, so the settings are sent once per initialisation; the branch
            // below sets the flag again.
            initFlag = 0;
        }

        // While the native service is not up, initialisation is retried on every call and the rest
        // is skipped; the settings are then sent on the first call after it succeeds.
        if (serviceStarted != 1 || shareMemLoaded != 1) {
            initBACnetService();
            initFlag = 1;
            return;
        }

        // Nothing below runs until checkPlatform has finished.
        if (platformCheckDone != 1) {
            return;
        }

        // Status polling and the MS/TP restart run only while at least one transport is enabled.
        if ((checkIpState != 0) || (checkMstpState != 0)) {
            if (triggerEnableMstp != 1 && waitEnableMstp != 1) {
                // Fault status 2 with fault code 4 starts the restart: MS/TP is switched off now
                // and re-enabled after mstpTriggerTimeout ticks.
                if (mstpEnabled != 0 && mstpStatus == 2 && lastMstpError == 4) {
                    triggerEnableMstp = 1;
                    triggerMstpCounter = Sys_n.ticks(Sys.context);
                    enableBacnetMstp((byte)0, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
                }
            }
            else {
                // Re-enables MS/TP once mstpTriggerTimeout ticks (2,000,000,000 by default) have
                // passed since the trigger. waitEnableMstp then blocks a new trigger until the
                // next status poll clears it.
                if (waitEnableMstp != 1 && Sys_n.ticks(Sys.context) - triggerMstpCounter >= mstpTriggerTimeout) {
                    enableBacnetMstp(mstpEnabled, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
                    triggerEnableMstp = 0;
                    waitEnableMstp = 1;
                }
            }

            // Every checkStateTimeout ticks this reads status, restarts the timer, allows a new
            // MS/TP restart and refreshes the IP address.
            if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout) {
                checkState();
                refreshCounter();
                waitEnableMstp = 0;
                updateIp();
             }
        }

        // Every updateDelay ticks the native APDU timeout, retries and database revision are
        // copied into their slots, so the slots follow the native values.
        if (Sys_n.ticks(Sys.context) - updateCounter >= updateDelay) {
            updateAPDU_DBREV();
            // These fields are read straight after updateAPDU_DBREV, before any other native call
            // reuses params_svc.
            int readTimeout = params_svc.i0;
            int readRetries = params_svc.i1;
            int readDbRev = params_svc.i2;
            this.setInt(KitConst.slotBACnetService_APDU_Timeout, readTimeout);
            this.setInt(KitConst.slotBACnetService_APDU_Retries, readRetries);
            this.setInt(KitConst.slotBACnetService_Database_Rev, readDbRev);
            updateCounter = Sys_n.ticks(Sys.context);
        }
    }

    public void initBACnetService() {
        IPConfig ipConfig;

        // A result of -1 marks both transports as fault (status 2, fault code 4) and leaves
        // shareMemLoaded at 0, so execute calls this method again on its next cycle; any other
        // result marks both as status 0.
        if (serviceStart() == -1) {
            shareMemLoaded = 0;
            this.setInt(KitConst.slotBACnetService_ipStatus, 2);
            this.setInt(KitConst.slotBACnetService_mstpStatus, 2);
            setFaultIP(4);
            setFaultMstp(4);
        }
        else {
            shareMemLoaded = 1;
            this.setInt(KitConst.slotBACnetService_ipStatus, 0);
            this.setInt(KitConst.slotBACnetService_mstpStatus, 0);
            setFaultIP(0);
            setFaultMstp(0);
        }

        // Here ip comes from the IPConfig service directly, without the Wi-Fi or revision checks
        // of getCurrentIp.
        ipConfig = getIPConfig();
        if (ipConfig != null) {
            ip.copyFromStr(Buf_n.toStr(ipConfig.currentIpAddress, Sys.context));
        }
        else {
            ip.copyFromStr(KitConst.str5);
        }
        changed(KitConst.slotBACnetService_ip);

        ipMAC.copyFromStr(Buf_n.toStr(ip, Sys.context));
        ipMAC.concat(KitConst.str106);
        ipMAC.concat(Sys_n.hexStr(ipPort, Sys.context));
        changed(KitConst.slotBACnetService_ipMAC);

        this.setInt(KitConst.slotBACnetService_ipMaxAPDU, getIpMaxAPDU());
        this.setInt(KitConst.slotBACnetService_ipSegSupport, getIpSegSupp());
        // Re-fires the enabled-slot handlers so the current ipEnabled and mstpEnabled values are
        // sent to the freshly started service and status polling is armed.
        changed(KitConst.slotBACnetService_ipEnabled);

        this.setInt(KitConst.slotBACnetService_mstpMaxAPDU, getMstpMaxAPDU());
        this.setInt(KitConst.slotBACnetService_mstpSegSupport, getMstpSegSupp());
        changed(KitConst.slotBACnetService_mstpEnabled);

        // Set whether or not serviceStart succeeded; execute still checks shareMemLoaded as well.
        serviceStarted = 1;
    }

    public void closeBACnetService() {
        enableBacnetIp(ipPort, (byte)0);
        enableBacnetMstp((byte)0, mstpBaudRate, mstpMAC, Max_Info_Frame, MaxMaster);
        // BBMD is switched off only if it was enabled.
        if (bbmdEnable != 0) {
            setBBMD((byte)0, Buf_n.toStr(bbmdIp, Sys.context), ipPort, bbmdTTL);
        }
        serviceStop();
        // Clearing both flags makes execute re-initialise if it is still being called.
        serviceStarted = 0;
        shareMemLoaded = 0;
    }
            
    /**
     * Set the BACnet services status and set either ok, down, fault,
     * or disabled.
     */
    public void checkState() {
        // Query 1 is read back as three fields from the same call: the status word in i0, the IP
        // fault code in i1 and the MS/TP fault code in i2.
        params_svc.addr = 1;
        Lib_n.CallFunc(232, params_svc, Sys.context);

        // Checks run in the order disabled, error, not running, running. For example, with IP
        // enabled and i0 = 0x400, bit 30 is clear and bit 10 is set, so ipStatus becomes 0.
        if (ipEnabled != 1) {
            this.setInt(KitConst.slotBACnetService_ipStatus, 3);
            setFaultIP(0);
        }
        else if (isIpError(params_svc.i0) != 0) {
            this.setInt(KitConst.slotBACnetService_ipStatus, 2);
            setFaultIP(params_svc.i1);
        }
        else if (isIpRun(params_svc.i0) != 1) {
            this.setInt(KitConst.slotBACnetService_ipStatus, 1);
            setFaultIP(0);
        }
        else {
            this.setInt(KitConst.slotBACnetService_ipStatus, 0);
            setFaultIP(0);
        }

        // MS/TP follows the same order with its own bits: error on bit 31, running on bit 11.
        if (mstpEnabled != 1) {
            this.setInt(KitConst.slotBACnetService_mstpStatus, 3);
            setFaultMstp(0);
        }
        else if (isMstpError(params_svc.i0) != 0) {
            this.setInt(KitConst.slotBACnetService_mstpStatus, 2);
            setFaultMstp(params_svc.i2);
        }
        else if (isMstpRun(params_svc.i0) != 1) {
            this.setInt(KitConst.slotBACnetService_mstpStatus, 1);
            setFaultMstp(0);
        }
        else {
            this.setInt(KitConst.slotBACnetService_mstpStatus, 0);
            setFaultMstp(0);
        }
    }

    /**
     * Get IP's service and returns them.
     */
    public IPConfig getIPConfig() {
        // Callers treat a null result as meaning there is no IPConfig service.
        return (IPConfig)(Object)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeIPConfig);
    }

    /**
     * Set the fault caused BACnet IP.
     */
    public void setFaultIP(int bacnetIP) {
        // Codes 0, 1 and 4 map to fixed texts; any other code becomes KitConst.str54 followed by
        // the decimal code, so 7 gives str54 then "7".
        switch (bacnetIP) {
            case 0:
                ipFaultCause.copyFromStr(KitConst.str5);
            break;
            case 1:
                ipFaultCause.copyFromStr(KitConst.str159);
            break;
            case 4:
                ipFaultCause.copyFromStr(KitConst.str160);
            break;
            default:
                ipFaultCause.clear();
                ipFaultCause.concat(KitConst.str54);
                ipFaultCause.concat(Sys_n.intStr(bacnetIP, Sys.context));                
        }
        changed(KitConst.slotBACnetService_ipFaultCause);
    }

    /**
     * Set the fault caused BACnet MSTP.
     */
    public void setFaultMstp(int bacnetMstp) {
        switch (bacnetMstp) {
            case 0:
                mstpFaultCause.copyFromStr(KitConst.str5);
            break;
            case 3:
                mstpFaultCause.copyFromStr(KitConst.str161);
            break;
            case 4:
                mstpFaultCause.copyFromStr(KitConst.str160);
            break;
            case 5:
                mstpFaultCause.copyFromStr(KitConst.str162);
            break;
            default:
                mstpFaultCause.clear();
                mstpFaultCause.concat(KitConst.str54);
                mstpFaultCause.concat(Sys_n.intStr(bacnetMstp, Sys.context));
        }
        // Recorded for every code, including 0, so a later healthy poll removes the restart
        // condition that execute checks.
        lastMstpError = bacnetMstp;
        changed(KitConst.slotBACnetService_mstpFaultCause);
    }

    public void refreshCounter() {
        // Restarts the status-poll interval from the current tick.
        checkStateCounter = Sys_n.ticks(Sys.context);
    }

    public byte isIpError(int status) {
        // Bit 30 of the status word marks an IP error.
        return (byte)((status & 0x40000000) == 0x40000000 ? 1 : 0);
    }

    public byte isIpRun(int status) {
        // Bit 10 of the status word marks IP as running.
        return (byte)((status & 1024) == 1024 ? 1 : 0);
    }

    public byte isMstpError(int status) {
        // Integer.MIN_VALUE is bit 31, the sign bit, so any negative status word counts as an
        // MS/TP error.
        return (byte)((status & Integer.MIN_VALUE) == Integer.MIN_VALUE ? 1 : 0);
    }

    public byte isMstpRun(int status) {
        // Bit 11 of the status word marks MS/TP as running.
        return (byte)((status & 2048) == 2048 ? 1 : 0);
    }

    public static int enableBacnetIp(int comport, byte enable) {
        // Passes the port through addr and the on/off flag in i0.
        params_svc.addr = comport;
        params_svc.i0 = enable != 0 ? 1 : 0;
        return Lib_n.CallFunc(231, params_svc, Sys.context);
    }

    public int enableBacnetMstp(byte enable, int baudRate, int mac, int max_info, int max_master) {
        // Returns -1 until checkPlatform has run, because the baud-rate check below needs
        // platformVersion.
        if (platformCheckDone != 1) {
            return -1;
        }
        
        // baud rates above 38400 are only accepted on V3 platforms
        if (isPlatformV3() != 1 && baudRate > 2) {
            setFaultMstp(5);
            return -1;
        }

        params_svc.i0 = enable != 0 ? 1 : 0;
        // Converts the rate index to bits per second: indexes 0 to 4 give 9600, 19200, 38400,
        // 76800 and 115200.
        switch (baudRate) {
            case 0: params_svc.i1 = 9600;
            break;
            case 1: params_svc.i1 = 19200;
            break;
            case 2: params_svc.i1 = 38400;
            break;
            case 3: params_svc.i1 = 76800;
            break;
            case 4: params_svc.i1 = 115200;
            break;
            default: params_svc.i1 = 9600;  // default to lowest speed
        }
        params_svc.i2 = mac;
        params_svc.i3 = max_info;
        params_svc.i4 = max_master;

        Lib_n.CallFunc(206, params_svc, Sys.context);
        // The result comes from params_svc.res, not from the return value of CallFunc.
        return params_svc.res;
    }

    public static int getIpMaxAPDU() {
        // Each of the four getters selects a query through addr and returns i0 of call 232; they
        // differ only in the addr value.
        params_svc.addr = 6;
        Lib_n.CallFunc(232, params_svc, Sys.context);
        return params_svc.i0;
    }

    public static int getIpSegSupp() {
        params_svc.addr = 7;
        Lib_n.CallFunc(232, params_svc, Sys.context);
        return params_svc.i0;
    }

    public static int getMstpMaxAPDU() {
        params_svc.addr = 11;
        Lib_n.CallFunc(232, params_svc, Sys.context);
        return params_svc.i0;
    }

    public static int getMstpSegSupp() {
        params_svc.addr = 12;
        Lib_n.CallFunc(232, params_svc, Sys.context);
        return params_svc.i0;
    }

    public static int serviceStart() {
        return Lib_n.CallFunc(229,  params_svc, Sys.context);
    }

    public static int serviceStop() {
        return Lib_n.CallFunc(230, params_svc, Sys.context);
    }

    public static int setBBMD(byte enable, StrRef bbmdip, int bbmdPort, int bbmdTTL) {
        // Sends the enable flag, address text, port and TTL in one call; callers parse the address
        // first only when enabling.
        params_svc.i0 = enable != 0 ? 1 : 0;
        params_svc.strValue = bbmdip;
        params_svc.i1 = bbmdPort;
        params_svc.i2 = bbmdTTL;
        return Lib_n.CallFunc(284, params_svc, Sys.context);
    }
    public static int setAPDU(int apduTimeout, int apduRetries) {
        params_svc.i0 = apduTimeout;
        params_svc.i1 = apduRetries;
        return Lib_n.CallFunc(285, params_svc, Sys.context);
    }

    public static int updateAPDU_DBREV() {
        // execute reads i0, i1 and i2 of params_svc after this call as the APDU timeout, retries
        // and database revision.
        params_svc.addr = 14;
        return Lib_n.CallFunc(232, params_svc, Sys.context);
    }

    public static int setDatabaseRev(int dbRev) {
        // Logs the revision to Sys.out before sending it.
        Sys.out.print(KitConst.str163).printInt(dbRev).nl();
        params_svc.i0 = dbRev;
        return Lib_n.CallFunc(286, params_svc, Sys.context);
    }

    public static int increaseDatabaseRev() {
        return Lib_n.CallFunc(287, params_svc, Sys.context);
    }

    public void checkPlatform() {
        EasyIOPlatform ePlat;
        StrRef version;
        int p;
        int ch;
        int i;

        ePlat = (EasyIOPlatform)(Object)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
        if (ePlat != null) {
            // A version text starting with KitConst.str164 counts as version 3, one starting with
            // str165 as version 2, and anything else as 1; with no platform service,
            // platformVersion keeps its previous value.
            if (Str_n.startsWith(Buf_n.toStr(ePlat.Version, Sys.context), KitConst.str164, Sys.context) != 0) {
                platformVersion = 3;
            }
            else if (Str_n.startsWith(Buf_n.toStr(ePlat.Version, Sys.context), KitConst.str165, Sys.context) != 0) {
                platformVersion = 2;
            }
            else {
                platformVersion = 1;
            }

            // split the part after 'b' into its number and its letters
            version = Buf_n.toStr(ePlat.Version, Sys.context);
            p = 0;

            // Character 98 is 'b'; scanning starts just after its first occurrence.
            p = Str_n.indexOf(version, 98, p, Sys.context);
            firmwareNumber = 0;
            Str_n.clear(BACnetService.firmwareAlphabet, Sys.context);
            i = 0;

            // Digits build firmwareNumber and other characters go to firmwareAlphabet. Text ending
            // in b23rc gives 23 and "rc", while b1a2 gives 12 and "a", because digits are joined
            // even across letters.
            for(p += 1; p < Str_n.length(version, Sys.context); p += 1) {
                ch = Str_n.get(version, p, Sys.context);
                if (ch >= 48 && ch <= 57) {
                    firmwareNumber *= 10;
                    firmwareNumber += ch - 48;
                }
                else if (i < 9) {
                    Str_n.set(BACnetService.firmwareAlphabet, i++, ch, Sys.context);
                }
            }

            Str_n.set(BACnetService.firmwareAlphabet, i, 0, Sys.context);
        }
        
        // Set even when no platform service is found. Arming the trigger with the current tick
        // makes execute re-enable MS/TP once mstpTriggerTimeout ticks pass while status polling is
        // active.
        platformCheckDone = 1;
        triggerEnableMstp = 1;
        triggerMstpCounter = Sys_n.ticks(Sys.context);
    }
    
    public static byte isPlatformV3() {
        return (byte)(platformVersion == 3 ? 1 : 0);
    }
 
    public static StrRef versionAlpha() {
        return firmwareAlphabet;
    }
    
    public static int versionNum() {
        return firmwareNumber;
    }

    /**
     * Instance defaults.
     */
    public void _iInit() {
        super._iInit();
        this.type = KitConst.typeBACnetService;
        ipEnabled = 0;
        // Both statuses start at 3, the disabled code used by checkState.
        ipStatus = 3;
        // Buffer capacities are 64 for fault texts, 16 for IP address texts and 32 for ipMAC.
        ipFaultCause._iInit(64);
        ipFaultCause.copyFromStr(KitConst.str5);
        ip._iInit(16);
        ip.copyFromStr(KitConst.str5);
        ipMAC._iInit(32);
        ipMAC.copyFromStr(KitConst.str5);
        // 47808 is the standard BACnet/IP UDP port.
        ipPort = 47808;
        mstpEnabled = 0;
        mstpStatus = 3;
        mstpFaultCause._iInit(64);
        mstpFaultCause.copyFromStr(KitConst.str5);
        mstpComPort = 1;
        mstpBaudRate = 0;
        mstpMAC = 11;
        bbmdIp._iInit(16);
        bbmdIp.copyFromStr(KitConst.str5);
        bbmdPort = 47808;
        bbmdTTL = 30;
        APDU_Timeout = 10000;
        APDU_Retries = 3;
        Max_Info_Frame = 6;
        MaxMaster = 127;
        lastIpRevision = 0;
        checkIpState = 0;
        checkMstpState = 0;
        checkStateCounter = 0L;
        // The status poll and the read-back run every 5,000,000,000 ticks; the MS/TP restart waits
        // 2,000,000,000 ticks.
        checkStateTimeout = 5000000000L;
        ipaddr._iInit();
        updateCounter = 0L;
        updateDelay = 5000000000L;
        initFlag = 1;
        lastMstpError = 0;
        triggerEnableMstp = 0;
        waitEnableMstp = 0;
        mstpTriggerTimeout = 2000000000L;
        triggerMstpCounter = 0L;
        // Stays 0 until start calls checkPlatform.
        platformCheckDone = 0;
        wifiInfo._iInit();
    }

    /**
     * Static defaults.
     */
    public static void _sInit() {
        // This value remains in use when checkPlatform finds no platform service.
        platformVersion = 2;
        firmwareNumber = 0;
        Str_n._iInit(firmwareAlphabet, 10, Sys.context);
        params_svc._iInit();
        shareMemLoaded = 0;
        serviceStarted = 1;
    }
} // class BACnetService
