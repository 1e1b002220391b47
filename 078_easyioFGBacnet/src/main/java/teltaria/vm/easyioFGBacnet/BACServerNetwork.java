/*
 * Connects one instance to the BACnet server layer. start() runs initNetwork(), which starts
 * BACSvr, publishes its version strings, pushes the local device identity and comm timeout, and
 * claims the static net slot. changed() forwards identity, enable, timeout and point-count edits
 * to BACSvr, while execute() periodically calls updateStatus() to derive status and faultCause and
 * read the device identity back from the server. The static net and networkStarted fields are
 * shared by all instances, so a second instance only reports a fault, and stop() releases them
 * only when called on the owner. Expected point counts are checked against platform limits in
 * checkPointCount() before they reach BACSvr.setPointCount().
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

public class BACServerNetwork
    extends FgNetwork
{
  public static StrRef baudrateRange;

  public int objectId;
  public Buf serverName = new Buf();

  public Buf firmwareRevision = new Buf();
  public Buf protocolVersion = new Buf();
  public Buf applicationVersion = new Buf();
  public int ipServiceStatus;
  public int mstpServiceStatus;
  public byte commLost;
  public int commTimeout;
  public int maxAvExp;
  public int maxBvExp;
  public int maxSchAExp;
  public int maxSchBExp;
  public int maxCalExp;
  public int maxMsvExp;


  public byte objectIdMode;

  /**
   * Tick value when updateStatus() last ran from execute(); checkStateTimeout is multiplied by
   * 1,000,000,000 before it is compared with the elapsed ticks.
   */
  public long checkStateCounter;
  public long checkStateTimeout;




  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;

  public static int FAULT_SVC_OK;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_SVC_NET_EXIST;

  /**
   * The instance that owns BACSvr; initNetwork() and updateStatus() compare against it so that
   * only one instance drives the server.
   */
  public static BACServerNetwork net;
  /**
   * Set to 1 by initNetwork() and back to 0 when the owner stops; while it is 0, changed() ignores
   * slot edits and updateStatus() retries initNetwork().
   */
  public static byte networkStarted;

  /**
   * Held at 1 while updateStatus() writes server values back into serverName, so the resulting
   * changed() call neither re-enables the server nor bumps the database revision.
   */
  public byte onUpdateLocalDevice;
  /**
   * Identity last seen by changed() or initNetwork(); compared with the current objectId and
   * serverName to decide whether the database revision must be increased.
   */
  public int lastObjId;
  public StrRef lastSvrName = StrRef.make(64);

  /**
   * Point counts last sent to BACSvr.setPointCount(); static, so shared across instances.
   */
  public static int svrCount_av;
  public static int svrCount_bv;
  public static int svrCount_cal;
  public static int svrCount_schA;
  public static int svrCount_schB;
  //MSV
  public static int svrCount_MSV;

  /**
   * Stays 1 until updateStatus() first finds the server running with valid counts; that pass
   * pushes the expected point counts once and clears it.
   */
  public byte initExpPoint;
  public long lastDisabledTick;
  public long lastObjIdChangedTick;





  public void start()
  {
    super.start();





    initNetwork();

    lastDisabledTick = Sys_n.ticks(Sys.context);
  }

  public void stop()
  {
    // Only the owning instance shuts the server down, so stopping a second instance leaves the
    // owner's server running.
    if(net == this)
    {
      BACSvr.enableBacnetSvr((byte)0);
      BACSvr.stop();
    }

    super.stop();

    if(net == this)
    {
      // Clearing both statics lets another instance claim the server, since its next
      // updateStatus() sees networkStarted 0 and calls initNetwork().
      net = null;

      networkStarted = 0;
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    if(networkStarted == 0)
      return;

    if(slot.name == KitConst.str39
        || slot.name == KitConst.str40)
    {
      // The identity is pushed only when objectId is not -1 and status is 0; lastObjId and
      // lastSvrName are still updated below either way.
      if(objectId != -1 && super.status == 0)
      {
        BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context), objectIdMode);
        if(super.enable != 0)
          if(onUpdateLocalDevice == 0)
            BACSvr.enableBacnetSvr((byte)1);

        //bump the database revision when the server id or name has changed
        if(networkStarted != 0)
        {
          // Example: with lastObjId 11 and objectId edited to 12, the ids differ and the revision
          // is increased once; a second edit to 12 changes nothing because lastObjId is then 12.
          if(super.enable != 0)
            if(onUpdateLocalDevice == 0)
              if(lastObjId != objectId
                  || Str_n.equals(lastSvrName, Buf_n.toStr(serverName, Sys.context), Sys.context) == 0)
              {
                BACnetService.increaseDatabaseRev();
                lastObjIdChangedTick = Sys_n.ticks(Sys.context);
              }
        }
      }

      lastObjId = objectId;
      Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), 64, Sys.context);
    }

    else if(slot.name == KitConst.str27 && net == this)
    {
      // Disabling stamps lastDisabledTick; enabling pushes the current identity first so the
      // server comes up with it.
      if(super.enable == 0)
      {
        BACSvr.enableBacnetSvr((byte)0);
        lastDisabledTick = Sys_n.ticks(Sys.context);
      }
      else
      {
        BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context), objectIdMode);

        BACSvr.enableBacnetSvr((byte)1);
      }

      updateStatus();
    }

    else if(slot.name == KitConst.str41)
    {
      // commTimeout is scaled by 1000 before it is passed on, e.g. the default 120 becomes 120000.
      BACSvr.setSvrCommTimeout(commTimeout * 1000);
    }

    else if(slot.name == KitConst.str42
        || slot.name == KitConst.str43
        || slot.name == KitConst.str44
        || slot.name == KitConst.str45
        || slot.name == KitConst.str46
        || slot.name == KitConst.str47)
    {
      // Out-of-range counts leave the fault text written by checkPointCount() in place and nothing
      // is sent.
      if(checkPointCount() == 0)
        return;

      // Version gate: counts are accepted for versionNum 51 or above, or exactly 50 whose
      // versionAlpha starts at 'a' or later; 50 with 'b' passes, while 49 sets the str48 fault.
      if(BACnetService.versionNum() >= 51)
      {
        ;
      }
      else if(BACnetService.versionNum() == 50
          && Str_n.get(BACnetService.versionAlpha(), 0, Sys.context) >= 'a')
      {
        ;
      }
      else
      {
        super.faultCause.copyFromStr(KitConst.str48);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
        return;
      }

      // All checks passed: clear the fault and mirror the counts in the statics before sending
      // them.
      super.faultCause.copyFromStr(KitConst.str5);
      svrCount_av = maxAvExp;
      svrCount_bv = maxBvExp;
      svrCount_cal = maxCalExp;
      svrCount_schA = maxSchAExp;
      svrCount_schB = maxSchBExp;
      svrCount_MSV = maxMsvExp;

      BACSvr.setPointCount(maxAvExp, maxBvExp, maxCalExp, maxSchAExp, maxSchBExp, maxMsvExp);

    }
  }

  public void execute()
  {
    // Example: with the default checkStateTimeout of 5, the refresh runs once more than
    // 5,000,000,000 ticks have passed since checkStateCounter.
    if(Sys_n.ticks(Sys.context) - checkStateCounter > checkStateTimeout * 1000000000)
    {
      updateStatus();

      checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }

  /**
   * Derives status in priority order: not started retries initNetwork(); not the owner gives 2;
   * disabled gives 3; no BACnet service gives 2 with fault -1; otherwise a server error copies the
   * server's code, a stopped server gives 1, and valid point counts give 0.
   */
  public void updateStatus()
  {
    if(networkStarted == 0)
    {
      initNetwork();
      return;
    }

    if(net != this)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      this.setFaultStr(-2);
      return;
    }

    if(super.enable == 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 3);
      setFaultStr(0);
      return;
    }

    //if BACnet service not exist...
    BACnetService service = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);

    if(service == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      setFaultStr(-1);
    }
    else
    {
      //check if server started..
      if(BACSvr.isServerError() != 0)
      {
        // Status keeps its previous value here; only the fault text follows the server's error
        // code.
        setFaultStr(BACSvr.params_server.i3);
      }
      else if(BACSvr.isServerRun() == 0)
      {
        setFaultStr(0);
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 1);
      }

      //else if ok...
      else if(checkPointCount() != 0)
      {
        this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 0);
        setFaultStr(0);
        // The expected counts are pushed only on the first healthy pass after construction, using
        // the same version gate as changed().
        if(initExpPoint != 0)
        {
          initExpPoint = 0;

          //platform version check
          if(BACnetService.versionNum() >= 51
              || (BACnetService.versionNum() == 50
                  && Str_n.get(BACnetService.versionAlpha(), 0, Sys.context) >= 'a'))
          {
            super.faultCause.copyFromStr(KitConst.str5);
            svrCount_av = maxAvExp;
            svrCount_bv = maxBvExp;
            svrCount_cal = maxCalExp;
            svrCount_schA = maxSchAExp;
            svrCount_schB = maxSchBExp;
            svrCount_MSV = maxMsvExp;

            BACSvr.setPointCount(maxAvExp, maxBvExp, maxCalExp, maxSchAExp, maxSchBExp, maxMsvExp);
          }
          else
          {
            super.faultCause.copyFromStr(KitConst.str48);
            changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
          }

        }
      }

      // Reached for every service state past the early returns, including a server error, so the
      // server's current identity is always read back into serverName and objectId.
      BACSvr.updateLocalDevice();

      onUpdateLocalDevice = 1;

      this.serverName.copyFromStr(BACSvr.params_server.strValue);
      this.setInt(KitConst.slotBACServerNetwork_objectId, BACSvr.params_server.i0);
      this.changed(KitConst.slotBACServerNetwork_serverName);

      onUpdateLocalDevice = 0;

      //service status
      this.setInt(KitConst.slotBACServerNetwork_ipServiceStatus, service.ipStatus);
      this.setInt(KitConst.slotBACServerNetwork_mstpServiceStatus, service.mstpStatus);

      {
        this.setBool(KitConst.slotBACServerNetwork_commLost, BACSvr.getSvrCommLost());
      }
    }
  }

  /**
   * Claims the server unless another instance already owns it, then starts BACSvr, publishes its
   * version strings, and pushes identity, timeout and enable state before marking the network
   * started.
   */
  public void initNetwork()
  {
    // A second network leaves the owner's server and identity alone.
    if(net != null && net != this)
    {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      this.setFaultStr(-2);
      return;
    }

    BACSvr.start();

    firmwareRevision.copyFromStr(BACSvr.getFWRevision());
    protocolVersion.copyFromStr(BACSvr.getProtocolVersion());
    applicationVersion.copyFromStr(BACSvr.getApplicationVersion());

    //notify links of the updated version info.
    changed(KitConst.slotBACServerNetwork_firmwareRevision);
    changed(KitConst.slotBACServerNetwork_protocolVersion);
    changed(KitConst.slotBACServerNetwork_applicationVersion);

    BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context), objectIdMode);
    BACSvr.setSvrCommTimeout(commTimeout * 1000);

    checkStateCounter = Sys_n.ticks(Sys.context);
    if(super.enable != 0)
      BACSvr.enableBacnetSvr((byte)1);

    if(net == null)
      net = this;
    else
    {
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_status, 2);
      this.setFaultStr(-2);
    }

    networkStarted = 1;

    // Seeding lastObjId and lastSvrName here means the first identity edit after start is compared
    // against the start-up values.
    lastObjId = objectId;
    Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), 64, Sys.context);

    if(checkPointCount() != 0)
    {
      //platform version check
      if(BACnetService.versionNum() >= 51)
      {
        ;
      }
      else if(BACnetService.versionNum() == 50
          && Str_n.get(BACnetService.versionAlpha(), 0, Sys.context) >= 'a')
      {
        ;
      }
      else
      {
        super.faultCause.copyFromStr(KitConst.str48);
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
        return;
      }

      super.faultCause.copyFromStr(KitConst.str5);
      svrCount_av = maxAvExp;
      svrCount_bv = maxBvExp;
      svrCount_cal = maxCalExp;
      svrCount_schA = maxSchAExp;
      svrCount_schB = maxSchBExp;
      svrCount_MSV = maxMsvExp;

      BACSvr.setPointCount(maxAvExp, maxBvExp, maxCalExp, maxSchAExp, maxSchBExp, maxMsvExp);

    }
  }





  /**
   * Returns 1 when the counts are acceptable and 0 after writing a fault. Limits apply only when
   * isPlatformV3() is 0, and only the first exceeded limit is reported: with maxAvExp 200 and
   * maxCalExp 9, only the str50 fault is set.
   */
  public byte checkPointCount()
  {
    //older service versions skip the limit checks
    if(BACnetService.versionNum() >= 51)
    {
      ;
    }
    else if(BACnetService.versionNum() == 50
        && Str_n.get(BACnetService.versionAlpha(), 0, Sys.context) >= 'a')
    {
      ;
    }
    else
    {
      return 1;
    }

    //AV
    if(BACnetService.isPlatformV3() == 0
        && maxAvExp > 128)
    {
      super.faultCause.copyFromStr(KitConst.str50);
    }

    //BV
    else if(BACnetService.isPlatformV3() == 0
        && maxBvExp > 128)
    {
      super.faultCause.copyFromStr(KitConst.str51);
    }

    //CAL
    else if(BACnetService.isPlatformV3() == 0
        && maxCalExp > 8)
    {
      super.faultCause.copyFromStr(KitConst.str52);
    }

    //schA
    else if(BACnetService.isPlatformV3() == 0
        && maxSchAExp > 16)
    {
      super.faultCause.copyFromStr(KitConst.str53);
    }

    //schB
    else if(BACnetService.isPlatformV3() == 0
        && maxSchBExp > 16)
    {
      super.faultCause.copyFromStr(KitConst.str54);
    }

    //OK
    else
      return 1;

    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
    return 0;
  }

  /**
   * Maps a fault number to faultCause text and announces the faultCause change after every
   * mapping.
   */
  public void setFaultStr(int faultInt)
  {
    //set fault number...
    switch(faultInt)
    {
      case -2:
      {
        super.faultCause.copyFromStr(KitConst.str56);
        break;
      }

      case -1:
      {
        super.faultCause.copyFromStr(KitConst.str1);
        break;
      }

      case 0:
      {
        super.faultCause.copyFromStr(KitConst.str5);
        break;
      }

      case 11:
      {
        super.faultCause.copyFromStr(KitConst.str57);
        break;
      }

      case 12:
      {
        super.faultCause.copyFromStr(KitConst.str58);
        break;
      }

      default:
      {
        // Other codes are written as KitConst.str55 plus the decimal number, e.g. 7 adds "7".
        super.faultCause.copyFromStr(KitConst.str55);
        super.faultCause.concat(Sys_n.intStr(faultInt, Sys.context));
        break;
      }
    }

    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgNetwork_faultCause);
  }











  /**
   * The default point maxima equal the limits checkPointCount() enforces, so a new object passes
   * that check.
   */
  public void _iInit()
  {
    super._iInit();
    type = teltaria.vm.easyioFGBacnet.KitConst.typeBACServerNetwork;
    objectId = 11;
    serverName._iInit(65);
    serverName.copyFromStr(KitConst.str173);
    firmwareRevision._iInit(32);
    protocolVersion._iInit(32);
    applicationVersion._iInit(32);
    ipServiceStatus = 3;
    mstpServiceStatus = 3;
    commLost = 1;
    commTimeout = 120;
    maxAvExp = 128;
    maxBvExp = 128;
    maxSchAExp = 16;
    maxSchBExp = 16;
    maxCalExp = 8;
    maxMsvExp = 128;
    objectIdMode = 0;
    checkStateCounter = 0L;
    checkStateTimeout = 5L;
    onUpdateLocalDevice = 0;
    Str_n._iInit(lastSvrName, 64, Sys.context);
    initExpPoint = 1;
    lastDisabledTick = 0L;
    lastObjIdChangedTick = 0L;
  }

  /**
   * The static counts start at the same values as the instance maxima in _iInit().
   */
  public static void _sInit()
  {
    networkStarted = 0;
    svrCount_av = 128;
    svrCount_bv = 128;
    svrCount_cal = 8;
    svrCount_schA = 16;
    svrCount_schB = 16;
    svrCount_MSV = 128;
  }
}
