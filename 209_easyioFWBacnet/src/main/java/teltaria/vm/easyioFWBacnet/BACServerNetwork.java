/*
 * Drives one BACnet server, shared by the whole program through static BACSvr calls, from a
 * network component. start runs initNetwork, which starts the server, publishes its version
 * strings, pushes identity and timeout, and claims the static owner net; a later instance only
 * reports fault -2. changed pushes edits to identity, enable, comm timeout and point-count slots
 * to the server. execute calls updateStatus at intervals, which mirrors server state back into
 * status, faultCause and the identity slots. The statics net, networkStarted and svrCount_ are
 * shared by every instance, so the order in which instances start decides which one owns the
 * server.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.easyioFW.Param__Str;
import teltaria.vm.easyioFWDriver.FwNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACServerNetwork extends FwNetwork
{ 
  public static StrRef baudrateRange;

  /**
   * Device object id sent with serverName to BACSvr.setLocalDevice; defaults to 14, and the value
   * -1 makes changed skip the push.
   */
  public int objectId;

  /**
   * Device name, 65 bytes; while it still equals str47, execute replaces it with a value fetched
   * through Lib_n.
   */
  public Buf serverName = new Buf();

  public Buf firmwareRevision = new Buf();

  public Buf protocolVersion = new Buf();

  public Buf applicationVersion = new Buf();

  /**
   * Copied from the looked-up BACnetService on each full updateStatus; the mstp field below is
   * handled the same way, and both start at 3.
   */
  public int ipServiceStatus;

  public int mstpServiceStatus;


  /**
   * Mirrors BACSvr.getSvrCommLost after each full updateStatus and starts at 1.
   */
  public byte commLost;
  /**
   * Scaled by 1000 before it reaches setSvrCommTimeout, so the default 120 is passed as 120000.
   */
  public int commTimeout;

  //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxAvExp
  public int maxAvExp;

  //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxBvExp
  public int maxBvExp;

  //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxSchAExp
  public int maxSchAExp;

  //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxSchBExp
  public int maxSchBExp;

  //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxCalExp
  public int maxCalExp;

  //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxMsvExp
  public int maxMsvExp;

  
  /**
   * checkStateCounter holds the tick of the last periodic check; checkStateTimeout is multiplied
   * by 1000000000 in execute to get the interval in ticks.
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
   * Instance that owns the shared server; only the owner enables, disables or stops it, and others
   * report fault -2.
   */
  public static BACServerNetwork net;
  /**
   * Set to 1 by initNetwork and cleared only when the owner stops; while 0, changed does nothing
   * and updateStatus retries initNetwork.
   */
  public static byte networkStarted;

  /**
   * Held at 1 while updateStatus writes server values back into the slots, so the changed call
   * this triggers neither re-enables the server nor raises the database revision.
   */
  public byte onUpdateLocalDevice;
  

  
  /**
   * Identity last seen by changed or initNetwork, compared with the current objectId and
   * serverName to detect a real change.
   */
  public int lastObjId;
  public StrRef lastSvrName = StrRef.make(65);

  /**
   * Copy limit for lastSvrName, equal to the 65-byte buffers used for names.
   */
  public static int name_length;
  /**
   * Point counts last passed to BACSvr.setPointCount; defaults come from _sInit.
   */
  public static int svrCount_av;
  public static int svrCount_bv;
  public static int svrCount_cal;
  public static int svrCount_schA;
  public static int svrCount_schB;
  public static int svrCount_MSV;
  
  /**
   * Starts at 1 so the first healthy updateStatus sends the point counts to the server once, then
   * clears it.
   */
  public byte initExpPoint;
  
  /**
   * Ticks recorded when the owner disables the server (or at start) and when the device identity
   * changes.
   */
  public long lastDisabledTick;
  public long lastObjIdChangedTick;
//--------------------------------------------------------------------------
// Lifecycle
//--------------------------------------------------------------------------

  public void start()
  {
    // The base network starts before the BACnet server is set up on top of it.
    super.start();
    initNetwork();
    // Start counts as a disabled moment until the enable slot changes.
    lastDisabledTick = Sys_n.ticks(Sys.context);

  }

  public void stop()
  {
    // Only the owner stops the server and clears the static owner, so stopping a second network
    // leaves the first one running.
    boolean isCurrent = (net == this);
    if (isCurrent)
    {
      BACSvr.enableBacnetSvr((byte)0);
      BACSvr.stop();
    }
    // The base network stops after the server is disabled, and the owner is released only after
    // that.
    super.stop();
    if (isCurrent)
    {
      net = null;
      BACServerNetwork.networkStarted = 0;
    }
  }

//--------------------------------------------------------------------------
// CallbackAPIs
//--------------------------------------------------------------------------

  public void changed(Slot slot)
  {
    super.changed(slot);
    if (BACServerNetwork.networkStarted == 0){
      return;
    }

    // Either of the slots named str37 and str38 counts as a device identity change.
    boolean isStr37 = (slot.name == KitConst.str37);
    boolean isDeviceSlot;
    if (!isStr37){
      isDeviceSlot = (slot.name == KitConst.str38);
    }
    else{
      isDeviceSlot = true;
    }

    if (isDeviceSlot)
    {
      // Identity is pushed only when objectId is not -1 and the base status is 0.
      if (objectId != -1 && super.status==0)
      {
        BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context));
        // Skipped while updateStatus is writing back, so a mirrored value does not re-enable a
        // server the user has switched off.
        if(super.enable != 0 && onUpdateLocalDevice == 0)
          BACSvr.enableBacnetSvr((byte)1);
        //check if serverName and objectId changed or not
        if (BACServerNetwork.networkStarted != 0 && super.enable != 0 && onUpdateLocalDevice == 0 && (lastObjId != objectId || Str_n.equals(lastSvrName, Buf_n.toStr(serverName, Sys.context), Sys.context) == 0))
        {
          //database has been updated
          //increase db rev in BACnet layer
          BACnetService.increaseDatabaseRev();
          // Raising the database revision and recording the tick happen only when the id or name
          // differs from the last recorded one.
          lastObjIdChangedTick = Sys_n.ticks(Sys.context);
        }
      }
      // Recorded even when the push was skipped, so the next edit is compared with what the slots
      // held last.
      lastObjId = objectId;
      // Copy is capped at name_length, 65 characters.
      Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), BACServerNetwork.name_length, Sys.context);
    }
    else
    {
      // The slot named str26 is the enable flag; a non-owner gets only a status refresh.
      boolean isEnableSlot = (slot.name == KitConst.str26);
      if (isEnableSlot)
      {
        // Only the owner's enable reaches the shared server.
        if (net == this && super.enable == 0)
        {
          BACSvr.enableBacnetSvr((byte)0);
          lastDisabledTick = Sys_n.ticks(Sys.context);
        }
        else if (net == this)
        {
          BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context));
          BACSvr.enableBacnetSvr((byte)1);
        }

        // Refresh status and fault text so they show the new enable state at once.
        updateStatus();
      }
      else
      {
        boolean isTimeoutSlot = (slot.name == KitConst.str39);
        if (isTimeoutSlot)
        {
          // Seconds-style value scaled by 1000, for example 30 becomes 30000.
          BACSvr.setSvrCommTimeout(commTimeout * 1000);

        }
        else
        {
          boolean isStr40 = (slot.name == KitConst.str40);
          // The six slots named str40 to str45 are the point-count limits; any edit resends all
          // six counts.
          if (isStr40 || ((slot.name == KitConst.str41) || ((slot.name == KitConst.str42) || ((slot.name == KitConst.str43) || ((slot.name == KitConst.str44) || ((slot.name == KitConst.str45)))))))
          {
            // A count above its limit leaves faultCause set by checkPointCount and sends nothing.
            if (checkPointCount() == 0)
              return;


            // Server versions 13 and above accept point counts: the fault text is reset and the
            // counts are stored in the statics and sent; older versions get fault text str46.
            if (BACnetService.versionNum() >= 13){
              super.faultCause.copyFromStr(KitConst.str5);
              BACServerNetwork.svrCount_av = maxAvExp;
              BACServerNetwork.svrCount_bv = maxBvExp;
              BACServerNetwork.svrCount_cal = maxCalExp;
              BACServerNetwork.svrCount_schA = maxSchAExp;
              BACServerNetwork.svrCount_schB = maxSchBExp;
              BACServerNetwork.svrCount_MSV = maxMsvExp;
              BACSvr.setPointCount(maxAvExp, maxBvExp, maxCalExp, maxSchAExp, maxSchBExp,maxMsvExp);
            }
            else{
              super.faultCause.copyFromStr(KitConst.str46);
              changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
            }


          }
        }
      }
    }
  }

  public void execute()
  {
    // Runs once the elapsed ticks exceed checkStateTimeout times 1000000000; with the default 5
    // that is 5000000000 ticks.
    if ((Sys_n.ticks(Sys.context) - checkStateCounter) > checkStateTimeout * 1000000000L)
    {   
      // server name still holds the default, fetch one from the firmware
      if(Str_n.equals(KitConst.str47, Buf_n.toStr(serverName, Sys.context), Sys.context) != 0)
      {        
        // Result comes back in param1.Out and is copied into serverName.
        Lib_n.CallFunc(292, param1, Sys.context);
        serverName.copyFromStr(param1.Out);
        // Runs the slot-change handling for serverName so the fetched name is treated like an
        // edit.
        changed(KitConst.slotBACServerNetwork_serverName);
        Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), BACServerNetwork.name_length, Sys.context);
      }
          
      updateStatus();
      // The interval is counted from the end of this check.
      checkStateCounter = Sys_n.ticks(Sys.context);
    }
  }

//--------------------------------------------------------------------------
// Status
//--------------------------------------------------------------------------

  public void updateStatus()
  {
    // Before the server has started, status work is replaced by another start attempt.
    if(BACServerNetwork.networkStarted == 0)
    {
      initNetwork();
      return;
    }

    // A non-owner shows status 2 with fault -2 and skips the write-back at the end.
    if(BACServerNetwork.net != this)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
      setFaultStr(-2);
      return;
    }

    // Disabled owner shows status 3 with an empty fault (code 0) and skips the write-back.
    if(super.enable == 0)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 3);
      setFaultStr(0);
      return;
    }


    BACnetService service = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    // Without a BACnetService, status is 2 with fault -1 and there is no write-back.
    if(service == null)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
      setFaultStr(-1);
      return;
    }

    // A server error reports the code from params_server.i3 and leaves status as it was.
    if (BACSvr.isServerError() != 0){
      setFaultStr(BACSvr.params_server.i3);
    }
    else if(BACSvr.isServerRun() == 0){
      setFaultStr(0);
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 1);
    }
    else{ 
      // Running server: status 0 only when the counts are within limits, otherwise the limit text
      // set by checkPointCount stays.
      if(checkPointCount() != 0)
      {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 0);
        setFaultStr(0);

        // One-time push of point counts, gated by initExpPoint, for versions 13 and above.
        if(initExpPoint != 0)
        {
          initExpPoint = 0;

          if(BACnetService.versionNum()>=13)
          {
            super.faultCause.copyFromStr(KitConst.str5);
            BACServerNetwork.svrCount_av = maxAvExp;
            BACServerNetwork.svrCount_bv = maxBvExp;
            BACServerNetwork.svrCount_cal = maxCalExp;
            BACServerNetwork.svrCount_schA = maxSchAExp;
            BACServerNetwork.svrCount_schB = maxSchBExp;
            BACServerNetwork.svrCount_MSV = maxMsvExp;
            BACSvr.setPointCount(maxAvExp, maxBvExp, maxCalExp, maxSchAExp, maxSchBExp,maxMsvExp);
          }
          else{
            super.faultCause.copyFromStr(KitConst.str46);
            changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
          }
        }
      }
    }

    // Reached after the error, not-running and running branches: reads identity back from the
    // server and mirrors it into the slots.
    BACSvr.updateLocalDevice();
    // The flag brackets the serverName change so changed treats it as a write-back.
    this.onUpdateLocalDevice = 1;
    serverName.copyFromStr(BACSvr.params_server.strValue);
    // Object id reported by the server in params_server.i0.
    this.setInt(KitConst.slotBACServerNetwork_objectId, BACSvr.params_server.i0);
    this.changed(KitConst.slotBACServerNetwork_serverName);
    this.onUpdateLocalDevice = 0;
    this.setInt(KitConst.slotBACServerNetwork_ipServiceStatus, service.ipStatus);
    this.setInt(KitConst.slotBACServerNetwork_mstpServiceStatus, service.mstpStatus);
    this.setBool(KitConst.slotBACServerNetwork_commLost, BACSvr.getSvrCommLost());
  }

  /**
   * Starts the server, publishes version strings, and claims the static owner if it is free; a
   * second network only reports fault -2.
   */
  public void initNetwork()
  {
    // A second network leaves the owner's server and identity alone.
    if (BACServerNetwork.net != null && BACServerNetwork.net != this)
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
      setFaultStr(-2);
      return;
    }
    // Version strings are read only after the server has started, then announced through changed.
    BACSvr.start();
    firmwareRevision.copyFromStr(BACSvr.getFWRevision());
    protocolVersion.copyFromStr(BACSvr.getProtocolVersion());
    applicationVersion.copyFromStr(BACSvr.getApplicationVersion());


    changed(KitConst.slotBACServerNetwork_firmwareRevision);
    changed(KitConst.slotBACServerNetwork_protocolVersion);
    changed(KitConst.slotBACServerNetwork_applicationVersion);


    // Identity and comm timeout are set before the server is enabled.
    BACSvr.setLocalDevice(objectId, Buf_n.toStr(serverName, Sys.context));
    BACSvr.setSvrCommTimeout(commTimeout * 1000);

    checkStateCounter = Sys_n.ticks(Sys.context);

    if(super.enable != 0)
      BACSvr.enableBacnetSvr((byte)1);
    
    // Only the first instance to get here becomes the owner.
    boolean noNetwork = BACServerNetwork.net==null;
    if (noNetwork)
    {
      BACServerNetwork.net = this;
    }
    else
    {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_status, 2);
      setFaultStr(-2);
    }

    BACServerNetwork.networkStarted = 1;

    // The default name str47 is not stored as the last name, so a later real name counts as a
    // change.
    lastObjId = objectId;
    if(Str_n.equals(KitConst.str47, Buf_n.toStr(serverName, Sys.context), Sys.context) == 0)
      Str_n.copyFromStr(lastSvrName, Buf_n.toStr(serverName, Sys.context), BACServerNetwork.name_length, Sys.context);

    // Same point-count push as in changed, except that older versions get fault text str48.
    if(checkPointCount() != 0)
    {

      boolean isNewVersion = (BACnetService.versionNum() >= 13);
      if (isNewVersion)
      {
        super.faultCause.copyFromStr(KitConst.str5);
        BACServerNetwork.svrCount_av = maxAvExp;
        BACServerNetwork.svrCount_bv = maxBvExp;
        BACServerNetwork.svrCount_cal = maxCalExp;
        BACServerNetwork.svrCount_schA = maxSchAExp;
        BACServerNetwork.svrCount_schB = maxSchBExp;
        BACServerNetwork.svrCount_MSV = maxMsvExp;
        BACSvr.setPointCount(maxAvExp, maxBvExp, maxCalExp, maxSchAExp, maxSchBExp,maxMsvExp);
      }
      else
      {
        super.faultCause.copyFromStr(KitConst.str48);
        changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
      }
    }
  }

  /**
   * Returns 1 when the version is below 13 or all five checked counts are within limits (maxAvExp
   * and maxBvExp 128, maxCalExp 8, maxSchAExp and maxSchBExp 16); otherwise it sets the text for
   * the first count over its limit, announces faultCause and returns 0. For example maxAvExp 130
   * gives str49 and 0, even if maxBvExp is also too high.
   */
  public byte checkPointCount()
  {
    if (BACnetService.versionNum() >= 13)
    {
      if (maxAvExp > 128)
        super.faultCause.copyFromStr(KitConst.str49);
      else if (maxBvExp > 128)
        super.faultCause.copyFromStr(KitConst.str50);
      else if (maxCalExp > 8)
        super.faultCause.copyFromStr(KitConst.str51);
      else if (maxSchAExp > 16)
        super.faultCause.copyFromStr(KitConst.str52);
      else if (maxSchBExp > 16)
        super.faultCause.copyFromStr(KitConst.str53);
      else
        return 1;
      
      changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
      return 0;
    }

    return 1;

  }

  /**
   * Codes -2, -1, 0, 11 and 12 have their own text; any other code is written as str54 and then
   * the number, for example "5".
   */
  public void setFaultStr(int fault)
  {


    switch (fault){
      case -2:
        super.faultCause.copyFromStr(KitConst.str55);
        break;
      case -1:
        super.faultCause.copyFromStr(KitConst.str1);
        break;
      case 0:
        super.faultCause.copyFromStr(KitConst.str5);
        break;
      case 11:
        super.faultCause.copyFromStr(KitConst.str56);
        break;
      case 12:
        super.faultCause.copyFromStr(KitConst.str57);
        break;
      default:
        super.faultCause.copyFromStr(KitConst.str54);
        super.faultCause.concat(Sys_n.intStr(fault, Sys.context));
        break;
    }

    // faultCause is announced for every code, including 0.
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwNetwork_faultCause);
  }

//--------------------------------------------------------------------------
// meta-data
//--------------------------------------------------------------------------

  public void _iInit()
  {
    // The base fields are set first; type then marks the component as BACServerNetwork.
    super._iInit();
    this.type = KitConst.typeBACServerNetwork;

    this.objectId = 14;

    // Name buffer of 65 bytes, matching name_length, preset to str47 so execute will fetch a real
    // name.
    this.serverName._iInit(65);
    this.serverName.copyFromStr(KitConst.str47);

    // Version buffers of 32 bytes, filled by initNetwork.
    this.firmwareRevision._iInit(32);
    this.protocolVersion._iInit(32);
    this.applicationVersion._iInit(32);
    this.ipServiceStatus = 3;
    
    this.mstpServiceStatus = 3;
    this.commLost = 1;
    this.commTimeout = 120;

    //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxAvExp
    this.maxAvExp = 128;

    //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxBvExp
    this.maxBvExp = 128;

    //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxSchAExp
    this.maxSchAExp = 16;

    //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxSchBExp
    this.maxSchBExp = 16;

    //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxCalExp
    this.maxCalExp = 8;

    //Teltaria::vm::easyioFWBacnet::BACServerNetwork_maxMsvExp    
    this.maxMsvExp = 128;

    this.checkStateCounter=0;
    // Periodic status check every 5 seconds' worth of scaled ticks, starting from counter 0, so
    // the first execute runs it.
    this.checkStateTimeout = 5;

    this.onUpdateLocalDevice = 0;
    Str_n._iInit(this.lastSvrName, 65, Sys.context);

    // Starts at 1 so the first healthy updateStatus sends the counts.
    this.initExpPoint = 1;
    this.lastDisabledTick = 0;
    this.lastObjIdChangedTick = 0;

    // param1 must be set up before execute passes it to Lib_n.CallFunc.
    this.param1._iInit();

  }

  /**
   * Static defaults match the instance defaults; networkStarted 0 makes the first start run the
   * full setup.
   */
  public static void _sInit()
  {
    BACServerNetwork.networkStarted = 0;

    BACServerNetwork.name_length = 65;

    BACServerNetwork.svrCount_av=128;
    BACServerNetwork.svrCount_bv=128;
    BACServerNetwork.svrCount_cal=8;
    BACServerNetwork.svrCount_schA=16;
    BACServerNetwork.svrCount_schB=16;
    BACServerNetwork.svrCount_MSV = 128;
  }

  /**
   * Argument and result holder for the Lib_n.CallFunc call in execute.
   */
  public Param__Str param1 = new Param__Str();
}
