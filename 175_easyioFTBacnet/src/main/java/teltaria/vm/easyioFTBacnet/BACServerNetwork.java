/*
 * Drives the native BACnet server from a network component, using BACSvr as the bridge for every
 * native call. start starts the server, copies its version strings into slots, and pushes the
 * device object id, name and comm timeout. The first instance to start claims the static net, and
 * any later one is marked faulted with code -2. changed re-pushes device identity, the enable flag
 * or the timeout as slots are edited. execute runs updateStatus from time to time, which sets
 * status and fault text and pulls identity, IP status and comm-lost state back from the native
 * side.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACServerNetwork
    extends FgNetwork
{  

  public static StrRef baudrateRange;
 
  public int objectId;
  public  Buf serverName = new Buf();
  public  Buf firmwareRevision = new Buf();
  public  Buf protocolVersion = new Buf();
  public  Buf applicationVersion = new Buf();
  public int ipServiceStatus;
  public int mstpServiceStatus;
  public byte commLost;
  public int commTimeout;
  public long checkStateCounter;
  public long checkStateTimeout;
  
  public static int STATUS_OK;   // constants for status
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  public static int FAULT_SVC_OK;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_SVC_NET_EXIST;

  /**
   * Static owner of the native server: set by the first instance whose start finds it null and
   * cleared by that instance's stop; updateStatus faults every instance that is not this one.
   */
  public static BACServerNetwork net;
  // current running BACnet network
    


  public byte networkStarted;
  /**
   * Set to 1 only while updateStatus writes pulled values back through changed, so that pass
   * re-pushes identity but neither re-enables the server nor bumps the database revision.
   */
  public byte onUpdateLocalDevice;
  /**
   * Object id and name as last seen by start or changed; changed compares against these to decide
   * whether the identity really changed.
   */
  public int lastObjId;
  public StrRef lastSvrName = StrRef.make(64);

  public void start() {
    super.start();
    BACSvr.start();
    this.firmwareRevision.copyFromStr(BACSvr.getFWRevision());
    this.protocolVersion.copyFromStr(BACSvr.getProtocolVersion());
    this.applicationVersion.copyFromStr(BACSvr.getApplicationVersion());
    this.changed(KitConst.slotBACServerNetwork_firmwareRevision);
    this.changed(KitConst.slotBACServerNetwork_protocolVersion);
    this.changed(KitConst.slotBACServerNetwork_applicationVersion);
    BACSvr.setLocalDevice(this.objectId, Buf_n.toStr(this.serverName,Sys.context));
    // commTimeout is in seconds and the native call takes milliseconds, so the default 120 becomes
    // 120000.
    BACSvr.setSvrCommTimeout(this.commTimeout * 1000);
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    if (this.enable != 0) { BACSvr.enableBacnetSvr((byte)1); }

    // True only when no instance has claimed net yet.
    if ((net != null ? 0 : 1) != 0) {
      net = this;
    } 
    else {
      // another server network is already running
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      this.setFaultStr(-2);
    }
    this.networkStarted = (byte)1;
    this.lastObjId = this.objectId;
    Str_n.copyFromStr(this.lastSvrName, Buf_n.toStr(this.serverName,Sys.context), 64,Sys.context);
  }

  public void stop() {
    // Only the instance that owns net shuts the native server down, and net is released only after
    // super.stop has run.
    if ((net != this ? 0 : 1) != 0) {
      BACSvr.enableBacnetSvr((byte)0);
      BACSvr.stop();
    }
    super.stop();
    if ((net != this ? 0 : 1) != 0) {
      net = null;
    }
  }

  public void changed(Slot slot) {
    super.changed(slot);
    // Slot names are compared by reference, so these match only the exact StrRef instances held in
    // KitConst.
    if ((slot.name != KitConst.str14 ? 0 : 1) != 0 || (slot.name != KitConst.str15 ? 0 : 1) != 0) {
      // The device is pushed only when objectId is not -1 and status is 0.
      if ((this.objectId == -1 ? 0 : 1) != 0 && (this.status != 0 ? 0 : 1) != 0) {

        BACSvr.setLocalDevice(this.objectId, Buf_n.toStr(this.serverName,Sys.context));
        if (this.enable != 0 && (this.onUpdateLocalDevice ^ 1) != 0) { BACSvr.enableBacnetSvr((byte)1); }
        // bump the database revision if server name or server id changed
        if (this.networkStarted != 0 && this.enable != 0 && (this.onUpdateLocalDevice ^ 1) != 0) {
          // For example a change of objectId from 11 to 12 bumps the revision once; the snapshot
          // refreshed below makes a repeated notification with the same values a no-op.
          if ((this.lastObjId == this.objectId ? 0 : 1) != 0 || (Str_n.equals(this.lastSvrName, Buf_n.toStr(this.serverName,Sys.context),Sys.context) ^ 1) != 0) {
            BACnetService.increaseDatabaseRev();  // static method
          }
        }
      }
      // Refreshed even when the push above was skipped, so the next comparison is against the
      // latest values.
      this.lastObjId = this.objectId;
      Str_n.copyFromStr(this.lastSvrName, Buf_n.toStr(this.serverName,Sys.context), 64,Sys.context);
      return;
    }
    else if ((slot.name != KitConst.str9 ? 0 : 1) != 0) {
      // Any enable value other than 1 turns the server off; turning it on re-sends the device
      // identity first.
      if ((this.enable ^ 1) != 0) {
        BACSvr.enableBacnetSvr((byte)0);
      }
      else {
        BACSvr.setLocalDevice(this.objectId, Buf_n.toStr(this.serverName,Sys.context));
        BACSvr.enableBacnetSvr((byte)1);
      }
      this.updateStatus();
      return;
    }
    else if ((slot.name != KitConst.str16 ? 0 : 1) != 0) {
      BACSvr.setSvrCommTimeout(this.commTimeout * 1000);
      return;
    }
    else {
      return;
    }
  }

  public void execute() {
    // checkStateTimeout is scaled by 1,000,000,000 per unit, so with the default 5 the status
    // refreshes only after 5,000,000,000 ticks; until then execute returns at once.
    if ((Sys_n.ticks(Sys.context) - this.checkStateCounter > this.checkStateTimeout * 1000000000L ? 0 : 1) != 0) {
      return;
    }
    this.updateStatus();
    this.checkStateCounter = Sys_n.ticks(Sys.context);
  }

  public void updateStatus() {
    BACnetService parent;
    if ((net == this ? 0 : 1) != 0) {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      this.setFaultStr(-2);
      return;
    }
    if ((this.enable ^ 1) != 0) {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
      this.setFaultStr(0);
      return;
    }
    else {
      // A missing BACnetService gives status 2 with fault code -1.
      parent = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
      if ((parent != null ? 0 : 1) != 0) {
        ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
        this.setFaultStr(-1);
        return;
      }
      else {
        // The error bit is tested before the run bit, so a status word with both set reports the
        // error; this branch updates only the fault text and leaves status as it was.
        if (BACSvr.isServerError() != 0) {
          this.setFaultStr(BACSvr.params_server.i3);  // error id 
          // set status
        } else if ((BACSvr.isServerRun() ^ 1) != 0) {
          this.setFaultStr(0);
          ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
        } else {
          ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
          this.setFaultStr(0);
        }
        BACSvr.updateLocalDevice();
        // Guards the changed call below so writing the pulled name back does not trigger a
        // re-enable or a revision bump.
        this.onUpdateLocalDevice = (byte)1;
        this.serverName.copyFromStr(BACSvr.params_server.strValue);
        ((Component)this).setInt(KitConst.slotBACServerNetwork_objectId, BACSvr.params_server.i0);
        this.changed(KitConst.slotBACServerNetwork_serverName); // notify change to write
        this.onUpdateLocalDevice = (byte)0;
        ((Component)this).setInt(KitConst.slotBACServerNetwork_ipServiceStatus, parent.ipStatus);
        ((Component)this).setBool(KitConst.slotBACServerNetwork_commLost, BACSvr.getSvrCommLost());
      }
    }
  }

  public void setFaultStr(int errorCode) {
    // Shifts the code by 2 so the cases line up: -2 maps to case 0, 0 to case 2, 11 to case 13 and
    // 12 to case 14.
    switch (errorCode - -2) {
      case 0: {
        this.faultCause.copyFromStr(KitConst.str18);
        break;
      }
      case 1: {
        this.faultCause.copyFromStr(KitConst.str1);
        break;
      }
      case 2: {
        this.faultCause.copyFromStr(KitConst.str5);
        break;
      }
      // Any other code gets a generic prefix followed by the number, so 7 appends "7".
      default: {
        this.faultCause.copyFromStr(KitConst.str17);
        this.faultCause.concat(Sys_n.intStr(errorCode, Sys.context));
        break;
      }
      case 13: {
        this.faultCause.copyFromStr(KitConst.str19);
        break;
      }
      case 14: {
        this.faultCause.copyFromStr(KitConst.str20);
        break;
      }
    }
    this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
  }

  /**
   * Defaults are object id 11, a 65-byte name buffer, a 120 s comm timeout and a status check
   * period of 5, with both service statuses at 3 and commLost set.
   */
  public void _iInit() {
    super._iInit();
    ((Component)this).type = KitConst.typeBACServerNetwork;
    this.objectId = 11;
    this.serverName._iInit(65);
    this.serverName.copyFromStr(KitConst.str21);
    this.firmwareRevision._iInit(32);
    this.protocolVersion._iInit(32);
    this.applicationVersion._iInit(32);
    this.ipServiceStatus = 3;
    this.mstpServiceStatus = 3;
    this.commLost = (byte)1;
    this.commTimeout = 120;
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5;
    this.networkStarted = (byte)0;
    this.onUpdateLocalDevice = (byte)0;
    Str_n._iInit(this.lastSvrName, 64,Sys.context);
    return;
  }

}
