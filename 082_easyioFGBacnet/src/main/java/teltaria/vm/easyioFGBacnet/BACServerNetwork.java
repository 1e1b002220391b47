/*
 * Runs the BACSvr server for the app through a single owning instance. The first instance to start
 * claims the static net field, and only that instance stops the server or can reach status 0 in
 * updateStatus. start fills the version buffers, pushes objectId and serverName to the server and
 * records them in lastObjId and lastSvrName. changed keeps the server in step with slot edits and
 * raises the database revision when the identity differs from that record. execute calls
 * updateStatus once each checkStateTimeout period, and updateStatus reads the device identity and
 * service states back into the slots while onUpdateLocalDevice is 1.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACServerNetwork extends FgNetwork
{  
  //// iin
  public int objectId;
  public Buf  serverName      = new Buf();
  public Buf  firmwareRevision= new Buf();
  public Buf  protocolVersion = new Buf();
  public Buf  applicationVersion = new Buf();

  public int ipServiceStatus;
  public int mstpServiceStatus;
  public byte commLost;

  public int commTimeout;

  //// config
  public long checkStateCounter;
  public long checkStateTimeout;

  //// ramdata
  public byte networkStarted;

  /**
   * Set to 1 only while updateStatus writes server values back into the slots, so changed can tell
   * those writes apart from other edits.
   */
  public byte onUpdateLocalDevice;

  /**
   * Snapshot of objectId and serverName taken at start and on each identity edit. changed compares
   * against it to decide whether the database revision moves.
   */
  public int lastObjId;
  public StrRef lastSvrName = StrRef.make(64);

  ////////////////////////////////////////////////////////////////
  // start
  ////////////////////////////////////////////////////////////////
  public void start()
  {
    super.start();

    BACSvr.start();

    // The version strings are read only after BACSvr.start, and changed is then fired for each of
    // the three slots.
    this.firmwareRevision.copyFromStr(BACSvr.getFWRevision());
    this.protocolVersion.copyFromStr(BACSvr.getProtocolVersion());
    this.applicationVersion.copyFromStr(BACSvr.getApplicationVersion());

    changed(KitConst.slotBACServerNetwork_firmwareRevision);
    changed(KitConst.slotBACServerNetwork_protocolVersion);
    changed(KitConst.slotBACServerNetwork_applicationVersion);

    // An instance that finds net already set to another network does not overwrite the server's
    // device identity.
    if(net == null || net == this)
    {
      BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context));
    }

    // Starting the timer here means the first updateStatus from execute comes one full timeout
    // after start.
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    
    if(this.enable != 0)
    {
      BACSvr.enableBacnetSvr((byte)1);
    }

    // The first network to start claims net. Any later one is marked status 2 with fault -2; stop
    // skips it and updateStatus keeps reporting it as faulted.
    if(net == null)
    {
      net = this;
    }
    else
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);

      setFaultStr(-2);
    }

    // This snapshot is the baseline that the first identity edit in changed is compared with.
    networkStarted = 1;
    lastObjId = objectId;
    Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), 64, Sys.context);
  }

  ////////////////////////////////////////////////////////////////
  // stop
  ////////////////////////////////////////////////////////////////
  public void stop()
  {
    // Only the owning instance disables and stops the server, and net is cleared only after
    // super.stop has run.
    if(net == this)
    {
      BACSvr.enableBacnetSvr((byte)0);

      BACSvr.stop();
    }

    super.stop();

    if(net == this)
    {
      net = null;
    }
  }

  ////////////////////////////////////////////////////////////////
  // changed
  ////////////////////////////////////////////////////////////////
  public void changed(Slot slot)
  {
    super.changed(slot);

    if(slot.name == KitConst.str31 || slot.name == KitConst.str32)
    {
      // The server is updated only for an objectId other than -1 while the status is 0.
      // Re-enabling and raising the revision are also skipped while onUpdateLocalDevice is 1,
      // which holds if updateStatus's own changed call comes through here.
      if(objectId != -1)
      {
        if(status == 0)
        {
          BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context));

          if(enable != 0 && onUpdateLocalDevice == 0)
          {
            BACSvr.enableBacnetSvr((byte)1);
          }

          if(networkStarted != 0 && enable != 0 && onUpdateLocalDevice == 0)
          {
            // Example: objectId changing from 11 to 12 with the same name raises the revision
            // once. After that the snapshot holds 12, so another edit with 12 and the same name
            // does not raise it.
            if((lastObjId != objectId) || (Str_n.equals(lastSvrName, Buf_n.toStr(serverName, Sys.context), Sys.context) == 0))
            {
              BACnetService.increaseDatabaseRev();
            }
          }
        }
      }

      // The snapshot is refreshed even when the server was not updated, so an edit made while the
      // status is nonzero never raises the revision later.
      lastObjId = objectId;
      Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), 64, Sys.context);
    }

    else if(slot.name == KitConst.str25)
    {
      if(enable == 0)
      {
        BACSvr.enableBacnetSvr((byte)0);
      }
      else
      {
        // The identity is re-sent before enabling, so the server comes up with the current
        // objectId and serverName.
        BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context));

        BACSvr.enableBacnetSvr((byte)1);
      }

      updateStatus();
    }

    else if(slot.name == KitConst.str33)
    {
      // commTimeout is multiplied by 1000 before the call, so the default 120 becomes 120000.
      BACSvr.setSvrCommTimeout((int)commTimeout * 1000);
    }
  }

  ////////////////////////////////////////////////////////////////
  // execute
  ////////////////////////////////////////////////////////////////
  public void execute()
  {
    // checkStateTimeout is a long, so the 10^9 product does not overflow. The default 5 needs a
    // tick difference above 5,000,000,000.
    if(Sys_n.ticks(Sys.context) - checkStateCounter > checkStateTimeout * 1000 * 1000 * 1000)
    {
      updateStatus();

      // The counter restarts after the refresh, so the period is measured from one updateStatus
      // call to the next.
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }

  ////////////////////////////////////////////////////////////////
  // updateStatus()
  ////////////////////////////////////////////////////////////////
  public void updateStatus()
  {
    // Checks run in order: not the owner (status 2, fault -2), disabled (status 3), no BACnet
    // service found (status 2, fault -1). Each returns before the server is queried.
    if(net != this)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      
      setFaultStr(-2);

      return;
    }
    if(enable == 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
      
      setFaultStr(0);

      return;
    }
    
    BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);

    if(svc == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-1);

      return;
    }

    if(BACSvr.isServerError() != 0)
    {
      // On a server error only the fault text changes, built from params_server.i3; the status
      // keeps its previous value.
      setFaultStr(BACSvr.params_server.i3);
    }

    else if(BACSvr.isServerRun() == 0)
    {
      setFaultStr(0);

      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1); 
    }

    else
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);

      setFaultStr(0);
    }
    
    // params_server is read only after updateLocalDevice. onUpdateLocalDevice stays 1 across the
    // objectId and serverName writes, so that changed call does not re-enable the server or raise
    // the revision.
    BACSvr.updateLocalDevice();
    onUpdateLocalDevice = 1;

    setInt(KitConst.slotBACServerNetwork_objectId, BACSvr.params_server.i0);

    serverName.copyFromStr(BACSvr.params_server.strValue);

    changed(KitConst.slotBACServerNetwork_serverName);

    onUpdateLocalDevice = 0;
    
    // ipStatus and mstpStatus come from the service found above, which is known to be non-null by
    // this point.
    setInt(KitConst.slotBACServerNetwork_ipServiceStatus, svc.ipStatus);
    setInt(KitConst.slotBACServerNetwork_mstpServiceStatus, svc.mstpStatus);

    setBool(KitConst.slotBACServerNetwork_commLost, BACSvr.getSvrCommLost());
  }

  ////////////////////////////////////////////////////////////////
  // setFaultStr
  ////////////////////////////////////////////////////////////////
  public void setFaultStr(int cause)
  {
    // Codes -2, -1 and 0 come from this class, and 11 and 12 get their own texts. Any other code
    // appends its number to str34, so 7 gives str34 followed by "7".
    switch (cause)
    {
      case -2:
        faultCause.copyFromStr(KitConst.str35);
      break;

      case -1:
        faultCause.copyFromStr(KitConst.str1);
      break;

      case 0:
        faultCause.copyFromStr(KitConst.str5);
      break;

      case 11:
        faultCause.copyFromStr(KitConst.str36);
      break;

      case 12:
        faultCause.copyFromStr(KitConst.str37);
      break;

      default:
        faultCause.copyFromStr(KitConst.str34);
        faultCause.concat(Sys_n.intStr(cause, Sys.context));
      break;
    }

    // changed is fired once for the faultCause slot, whatever the code.
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
  }

  ////////////////////////////////////////////////////////////////
  // iInit
  ////////////////////////////////////////////////////////////////
  public void _iInit()
  {
    super._iInit();

    type    = KitConst.typeBACServerNetwork;

    // Capacities are fixed here: 65 for serverName and 32 for each version string. lastSvrName
    // holds 64, the limit start and changed pass when copying into it.
    objectId = 11;
    this.serverName._iInit(65);
    this.serverName.copyFromStr(KitConst.str38);

    this.firmwareRevision._iInit(32);
    this.protocolVersion._iInit(32);
    this.applicationVersion._iInit(32);

    ipServiceStatus = 3;
    mstpServiceStatus = 3;
    commLost   = 1;
    // The defaults commTimeout 120 and checkStateTimeout 5 are scaled by 1000 in changed and by
    // 10^9 in execute.
    commTimeout = 120;
    
    this.checkStateCounter   = 0;
    this.checkStateTimeout   = 5;

    this.networkStarted = 0;
    this.onUpdateLocalDevice = 0;
    Str_n._iInit(lastSvrName, 64, Sys.context);
  }

  ///////////////////////////////////////////////////////////////////////////
  // data static
  ///////////////////////////////////////////////////////////////////////////
  public static StrRef baudrateRange;

  ///////////////////////////////////////////////////////////////////////////
  // Statics
  ///////////////////////////////////////////////////////////////////////////
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  public static int FAULT_SVC_OK;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_SVC_NET_EXIST;

  /**
   * Shared by every instance: it holds the network that started first, and is null once that
   * network stops.
   */
  public static BACServerNetwork net;
}
