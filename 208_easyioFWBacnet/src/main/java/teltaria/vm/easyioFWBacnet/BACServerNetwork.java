/*
 * Drives one BACnet server through the static native calls in BACSvr and reports its state in the
 * network's status and faultCause slots. start() starts the server, reads its version strings,
 * claims the static net slot and pushes point-count limits. changed() reacts to edits of the
 * device identity, enable, comm timeout and point-limit slots. execute() calls updateStatus()
 * every checkStateTimeout seconds. updateStatus() maps the server state to status codes and copies
 * the server's device id and name back into the slots.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Bacnet server network
 *
 */
public  class BACServerNetwork extends FwNetwork{

    public static StrRef baudrateRange;

    /**
     * Device instance pushed by setLocalDevice; an objectId of -1 stops changed() from
     * re-registering the device.
     */
    public int objectId;
    public Buf serverName = new Buf();
    public Buf firmwareRevision = new Buf();
    public Buf protocolVersion = new Buf();
    public Buf applicationVersion = new Buf();
    public int ipServiceStatus;
    public int mstpServiceStatus;
    public byte commLost;

    /**
     * In seconds; changed() multiplies it by 1000 before passing it to BACSvr.setSvrCommTimeout.
     */
    public int commTimeout;
    /**
     * These five limits are checked by checkPointCount against the caps AV 128, BV 128, Cal 8,
     * SchA 16, SchB 16.
     */
    public int maxAvExp;
    public int maxBvExp;
    public int maxSchAExp;
    public int maxSchBExp;
    public int maxCalExp;
    
    /**
     * Tick value of the last status poll; execute() compares it to checkStateTimeout, which is in
     * seconds.
     */
    public long checkStateCounter;
    public long checkStateTimeout;  
        
    public void start(){
        super.start();
        BACSvr.start();
        
        // Each getter returns KitConst.str5 when the native query fails, so these buffers are
        // always written.
        firmwareRevision.copyFromStr(BACSvr.getFWRevision());
        protocolVersion.copyFromStr(BACSvr.getProtocolVersion());
        applicationVersion.copyFromStr(BACSvr.getApplicationVersion());
        
        this.changed(KitConst.slotBACServerNetwork_firmwareRevision);
        this.changed(KitConst.slotBACServerNetwork_protocolVersion);
        this.changed(KitConst.slotBACServerNetwork_applicationVersion);
        
        // The device is registered only when no other instance holds net, or when this one already
        // does.
        if(net == null || net == this){
            BACSvr.setLocalDevice(this.objectId, Buf_n.toStr(this.serverName, Sys.context));
        }
        
        // Seeds the poll timer, so the first execute() poll runs checkStateTimeout seconds after
        // start.
        this.checkStateCounter = Sys_n.ticks(Sys.context);
                
        if(enable != 0 && (net == null || net == this)){
            BACSvr.enableBacnetSvr((byte)1);         
        }

        // only one server network may be active
        if(net == null){
            net = this;
        }else
        {
            // A second instance gets status 2 and fault -2, which setFaultStr turns into str46.
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
            setFaultStr(-2);
        }

        // Records a baseline so that changed() can tell whether the id or the name really changed
        // before it bumps the database revision.
        networkStarted = 1;
        lastObjId = this.objectId;
        teltaria.vm.sys.Str_n.copyFromStr(lastSvrName, Buf_n.toStr(this.serverName, Sys.context), 64, Sys.context);

        // If the limits pass and the service version is 13 or higher, faultCause is reset, the
        // static svrCount mirrors are updated and the limits are sent. If the version is lower,
        // str31 is reported. If a limit fails, checkPointCount has already set faultCause.
        if(checkPointCount() != 0){
            if(BACnetService.versionNum() >= 13){
                this.faultCause.copyFromStr(KitConst.str5);

                svrCount_av = maxAvExp;
                svrCount_bv = maxBvExp;
                svrCount_cal = maxCalExp;
                svrCount_schA = maxSchAExp;
                svrCount_schB = maxSchBExp;

                BACSvr.setPointCount((int)maxAvExp,(int)maxBvExp,(int)maxCalExp,(int) maxSchAExp,(int) maxSchBExp);
            }else{
                this.faultCause.copyFromStr(KitConst.str31);
                this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
            }
        }
    }
    /**
     * The holder of `net` disables the server before stopping it. `net` is cleared only by its
     * holder, so stopping a rejected instance leaves the active one in place.
     */
    public void stop(){
        if(net == this){
            BACSvr.enableBacnetSvr((byte)0);
            BACSvr.stop();
        }
        super.stop();
        if(net == this){
            net = null;
        }

    }

    public void changed(Slot slot){

        super.changed(slot);

        // Slot names are matched by reference against the KitConst string constants.
        if(slot.name == KitConst.str32 || slot.name == KitConst.str33){

            // The device is re-registered only while objectId is not -1 and status is 0.
            if(objectId != -1 && status == 0){
                BACSvr.setLocalDevice(objectId, Buf_n.toStr(this.serverName, Sys.context));
                // updateStatus sets onUpdateLocalDevice while it writes the server's own name
                // back. The resulting changed() call therefore neither re-enables the server nor
                // bumps the revision.
                if(enable != 0 && onUpdateLocalDevice == 0){
                    BACSvr.enableBacnetSvr((byte)1);
                }

                if(networkStarted != 0 &&  enable != 0 && onUpdateLocalDevice == 0){
                    // Str_n.equals returns 0 when the strings differ. For example, changing
                    // objectId from 14 to 15 bumps the revision, but re-entering the same name
                    // does not.
                    if(lastObjId != this.objectId || teltaria.vm.sys.Str_n.equals(lastSvrName, Buf_n.toStr(this.serverName, Sys.context), Sys.context) == 0){
                        BACnetService.increaseDatabaseRev();
                    }
                }
            }			
            
            // The baseline is updated even when registration was skipped, so later comparisons use
            // the latest values.
            lastObjId = this.objectId;
            teltaria.vm.sys.Str_n.copyFromStr(lastSvrName, Buf_n.toStr(this.serverName, Sys.context), 64, Sys.context);
        }else if(slot.name == KitConst.str26){
            if(enable == 0){
                BACSvr.enableBacnetSvr((byte)0);
            }else{
                // The device is registered again before enabling, so the server comes up with the
                // current id and name. updateStatus then refreshes the status at once.
                BACSvr.setLocalDevice(objectId, Buf_n.toStr(this.serverName, Sys.context));
                BACSvr.enableBacnetSvr((byte)1);
            }
            
            updateStatus();
        }else if(slot.name == KitConst.str34){
            // Converts seconds to milliseconds; for example, the default 120 becomes 120000.
            BACSvr.setSvrCommTimeout(this.commTimeout * 1000);
        }else if(slot.name == KitConst.str35 || slot.name == KitConst.str36 || slot.name == KitConst.str37 || slot.name == KitConst.str38 ||slot.name == KitConst.str39){
            if(checkPointCount() != 0){
                if(BACnetService.versionNum() >= 13){
                    this.faultCause.copyFromStr(KitConst.str5);

                    svrCount_av = maxAvExp;
                    svrCount_bv = maxBvExp;
                    svrCount_cal = maxCalExp;
                    svrCount_schA = maxSchAExp;
                    svrCount_schB = maxSchBExp;

                    BACSvr.setPointCount((int)maxAvExp,(int)maxBvExp,(int)maxCalExp,(int)maxSchAExp,(int)maxSchBExp);
                }else{
                    this.faultCause.copyFromStr(KitConst.str31);
                    this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
                }
            }
        }       
    }

    public void execute(){
        // timeout is in seconds, ticks in nanoseconds
        if((Sys_n.ticks(Sys.context) - checkStateCounter) > (checkStateTimeout * 1000000000L)){
            updateStatus();
            checkStateCounter = Sys_n.ticks(Sys.context);
        }
    }
    public void updateStatus(){

        // The checks run in order: an instance that does not hold net gets status 2; a disabled
        // one gets status 3; a missing BACnetService gives status 2 with fault -1. Each of these
        // returns before the server is queried.
        if(net != this){
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
            setFaultStr(-2);
            return;
        }else if(enable == 0){
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 3);
            setFaultStr(0);
            return;
        }

        BACnetService service = (BACnetService) Sys.app.lookupService(KitConst.typeBACnetService);
        if(service == null){
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
            setFaultStr(-1);
            return;
        }

        if(BACSvr.isServerError() != 0){
            // isServerError has just filled params_server with the status word, so i3 holds the
            // server's fault code. This branch leaves status unchanged.
            setFaultStr(BACSvr.params_server.i3);

        }else if(BACSvr.isServerRun() == 0){
            setFaultStr(0);
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 1);
        }else if(checkPointCount() != 0){
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);
            setFaultStr(0);
            if(this.initExpPoint != 0){
                this.initExpPoint = 0;
                if(BACnetService.versionNum() >= 13){
                    this.faultCause.copyFromStr(KitConst.str5);

                    svrCount_av = maxAvExp;
                    svrCount_bv = maxBvExp;
                    svrCount_cal = maxCalExp;
                    svrCount_schA = maxSchAExp;
                    svrCount_schB = maxSchBExp;

                    BACSvr.setPointCount((int)maxAvExp,(int)maxBvExp,(int)maxCalExp,(int)maxSchAExp,(int)maxSchBExp);
                }else{
                    this.faultCause.copyFromStr(KitConst.str31);
                    this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
                }
            }
        }

        // Reached by every branch after the early returns. The server's reported id and name in
        // params_server overwrite objectId and serverName.
        BACSvr.updateLocalDevice();
        onUpdateLocalDevice = 1;
        this.setInt(KitConst.slotBACServerNetwork_objectId,BACSvr.params_server.i0);
        this.serverName.copyFromStr(BACSvr.params_server.strValue);
        this.changed(KitConst.slotBACServerNetwork_serverName);
        onUpdateLocalDevice = 0;

        this.setInt(KitConst.slotBACServerNetwork_ipServiceStatus,service.ipStatus);
        this.setInt(KitConst.slotBACServerNetwork_mstpServiceStatus,service.mstpStatus);
        this.setBool(KitConst.slotBACServerNetwork_commLost,BACSvr.getSvrCommLost());
    }

    /**
     * Returns 1 when the service version is below 13, where no check is made, or when all limits
     * fit. Otherwise only the first failing limit, in the order AV, BV, Cal, SchA, SchB, is
     * reported. For example, maxAvExp 129 together with maxCalExp 9 reports only str40.
     */
    public byte checkPointCount(){
        if(BACnetService.versionNum() >= 13){
            if(maxAvExp > 128){
                this.faultCause.copyFromStr(KitConst.str40);
            }else if(maxBvExp > 128){
                this.faultCause.copyFromStr(KitConst.str41);
            }else if(maxCalExp > 8){
                this.faultCause.copyFromStr(KitConst.str42);
            }else if(maxSchAExp > 16){
                this.faultCause.copyFromStr(KitConst.str43);
            }else if(maxSchBExp > 16){
                this.faultCause.copyFromStr(KitConst.str44);
            }else{
                return (byte)(1);
            }

            this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
            return (byte)(0);
        }
        return (byte)(1);
    }

    /**
     * The one server network that talks to BACSvr; it is claimed in start() and released only by
     * its holder in stop().
     */
    static public BACServerNetwork net;
    /**
     * Set in start(); until then, changed() never bumps the database revision.
     */
    public byte networkStarted;
    /**
     * Set to 1 only while updateStatus writes the server's id and name back into the slots.
     */
    public byte onUpdateLocalDevice;
    
    public int lastObjId;
    public StrRef lastSvrName = StrRef.make(64);

    /**
     * Static mirrors of the last limits pushed to the server; _sInit sets them to the same
     * defaults as the per-instance limits.
     */
    public static int svrCount_av;
    public static int svrCount_bv;
    public static int svrCount_cal;
    public static int svrCount_schA;
    public static int svrCount_schB;
    /**
     * One-shot flag: it starts at 1 and is cleared by the first updateStatus that finds the server
     * running with valid limits.
     */
    public byte initExpPoint;

    /**
     * The default case replaces faultCause with str45 followed by the number. For example, fault 7
     * sets str45 followed by "7".
     */
    public void setFaultStr(int fault){

        // In this class, -2 marks an instance that does not hold net, -1 means no BACnetService
        // was found, and 0 means no fault. Other codes come from the server status word.
        switch(fault){
        case 11:
            this.faultCause.copyFromStr(KitConst.str47);
            break;
        case 12:
            this.faultCause.copyFromStr(KitConst.str48);
            break;
        case -2:
            this.faultCause.copyFromStr(KitConst.str46);
            break;
        case -1:
            this.faultCause.copyFromStr(KitConst.str1);
            break;
        case 0:
            this.faultCause.copyFromStr(KitConst.str5);
            break;
        default:
            this.faultCause.copyFromStr(KitConst.str45);
            this.faultCause.concat(Sys_n.intStr(fault, Sys.context));
            break;
        }

        // Every code, including 0, ends with a faultCause change notification.
        this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
    }
 
    static public int STATUS_OK       ;
    static public int STATUS_DOWN     ;
    static public int STATUS_FAULT    ;
    static public int STATUS_DISABLED ;
    static public int FAULT_SVC_OK;
    static public int FAULT_SVC_NOT_FOUND;
    static public int FAULT_SVC_NET_EXIST;
    
static public  void _sInit()
{
svrCount_av = 128;
svrCount_bv = 128;
svrCount_cal = 8;
svrCount_schA = 16;
svrCount_schB = 16;
}

public  void _iInit()
{
    super._iInit();
this.type = KitConst.typeBACServerNetwork;
this.objectId = 14;
// The serverName buffer is sized 65, while lastSvrName and its copies are limited to 64
// characters.
this.serverName._iInit(65);
this.serverName.copyFromStr(KitConst.str49);
this.firmwareRevision._iInit(32);
this.protocolVersion._iInit(32);
this.applicationVersion._iInit(32);
this.ipServiceStatus = 3;
this.mstpServiceStatus = 3;
this.commLost = 1;
this.commTimeout = 120;
this.maxAvExp = 128;
this.maxBvExp = 128;
this.maxSchAExp = 16;
this.maxSchBExp = 16;
this.maxCalExp = 8;
this.checkStateCounter = 0L;
// Status polls run every 5 seconds by default.
this.checkStateTimeout = 5L;
this.networkStarted = 0;
this.onUpdateLocalDevice = 0;
teltaria.vm.sys.Str_n._iInit(lastSvrName, 64, Sys.context);
this.initExpPoint = 1;

}


}
