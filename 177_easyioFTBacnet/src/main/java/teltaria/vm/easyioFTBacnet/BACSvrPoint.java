/*
 * Runs a server point's periodic cycle on top of FgPoint. execute drives two timers: every
 * checkStateTimeout seconds updateStatus walks a fixed chain of checks (service, host network,
 * network status, IP service, enable, instance number, instance validity), and every
 * updateInterval seconds a value cycle runs. The value cycle sends only once status is 0. Its
 * first eligible cycle calls writeAllIn and later ones call updatePoint. The first ok status also
 * registers the object name through setObjName, which passes it to BACSvr.regPoint. start must run
 * before anything is sent, because execute and changed both require started.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Base for server points: it times status checks and value updates and registers the object name.
 * The per-type work is in the hook methods below.
 */
public class BACSvrPoint extends FgPoint
{
  public BACSvrPoint() {}
  
  /**
   * The configured object name, in a 65-byte buffer that starts as KitConst.str5. It is registered
   * on the first ok status, and again when its slot changes after that.
   */
  public Buf objName = new Buf();
  /**
   * Tick of the last status check. execute compares the elapsed ticks with checkStateTimeout *
   * 1,000,000,000.
   */
  public long checkStateCounter;
  /**
   * Seconds between status checks, 5 by default. A value of 0 makes every execute call run
   * updateStatus.
   */
  public long checkStateTimeout;
  /**
   * -1 makes updateStatus call regPoint. updateStatus resets it to -1 whenever isValidInstNumber
   * fails, so registration is retried on the next check.
   */
  public int lastInstanceNumber;
  /**
   * Tick of the last value cycle. The value cycle also restarts its timer when nothing was sent.
   */
  public long updateCounter;
  /**
   * Seconds between value cycles, 1 by default.
   */
  public int updateInterval;
  /**
   * Set to 1 by updateStatus when isValidInstNumber fails. It is checked just before the status
   * would be set to 0.
   */
  public byte regPointFailed;
  /**
   * Stays 1 until the first ok status has registered the object name. While it is 1, changed
   * ignores name slot changes.
   */
  public byte initObjName;
  /**
   * Is 1 only while updatePoint runs, so slot changes made inside updatePoint don't re-register
   * the name or raise the database revision.
   */
  public byte onPointUpdate;
  /**
   * Set by start. Until then execute sends no values and changed registers no name.
   */
  public byte started;
  /**
   * Stays 1 until the first eligible value cycle has run writeAllIn.
   */
  public byte startupWrite;
  /**
   * A 64-byte buffer that the base getDefaultName returns. _iInit sizes it but writes no text into
   * it.
   */
  public Buf tempName = new Buf();
  
  public int instanceNumber;
  
  /**
   * Shared by all instances: 128 slots each.
   */
  public static BACServerAV[] AV = new BACServerAV[128];
  public static BACServerBV[] BV = new BACServerBV[128];
  public static BACServerMSV[] MSV = new BACServerMSV[128];
  
  // status
  public static int STATUS_OK;
  public static int STATUS_DOWN;
  public static int STATUS_FAULT;
  public static int STATUS_DISABLED;
  
  /**
   * instanceNumber -1 (the default) counts as not configured.
   */
  public byte isConfigOk()
  {
    // return true if point is enabled and net is available
    return (this.enable != 0) && (this.instanceNumber >= 0) && (BACServerNetwork.net != null) ? (byte)1 : (byte)0;
  }
  
  /**
   * Counters start at now, so the first status check runs checkStateTimeout seconds after start,
   * not at once.
   */
  public void start()
  {
    // set initial vlues
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.updateCounter = Sys_n.ticks(Sys.context);
    this.started = (byte)1;
    this.initObjName = (byte)1;
    // Re-arming startupWrite means every start writes all priority inputs again on the first
    // eligible cycle.
    this.startupWrite = (byte)1;
  }
  
  /**
   * Calls the unregPoint hook, which does nothing in the base class.
   */
  public void stop()
  {
    // unreg contributing Point from local device database
    this.unregPoint();
  }
  
  /**
   * The two timers are independent, and each resets its counter to the current tick after it
   * fires. Example: with updateInterval 1, a value cycle runs once at least 1,000,000,000 ticks
   * have passed since the last one, whether or not the cycle sends anything.
   */
  public void execute()
  {
    // process parent
    super.execute();
    
    // update status
    if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L)
    {
      // check state
      this.updateStatus();
      
      // save new time
      this.checkStateCounter = Sys_n.ticks(Sys.context);
    }
    
    // send value
    if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateInterval * 1000000000L)
    {
      // Points are written only while the status is ok (0), so nothing is sent before updateStatus
      // has passed every check.
      if ((this.isConfigOk() != 0) && (this.status == 0) && started != 0)
      {
        // The first eligible cycle writes all priority inputs and the default. Later cycles only
        // call updatePoint.
        if (this.startupWrite != 0)
        {
          // write incoming points on startup
          this.writeAllIn();
          // Cleared only after writeAllIn returns, so every later cycle goes to updatePoint.
          this.startupWrite = (byte)0;
        }
        else
        {
          // update point
          onPointUpdate = (byte)1;
          this.updatePoint();
          onPointUpdate = (byte)0;
        }
      }
      
      // save new time
      this.updateCounter = Sys_n.ticks(Sys.context);
    }
  }
  
  /**
   * The slot name is compared by reference with KitConst.str0. The name is re-registered and the
   * revision raised only after start, after the first ok status, and outside updatePoint.
   */
  public void changed(Slot slot)
  {
    // chain changed event
    super.changed(slot);
    
    // if object name was changed
    if ((slot.name == KitConst.str0) && ((onPointUpdate ^ 1) != 0) && ((initObjName ^ 1) != 0) && started != 0)
    {
      // update object name
      setObjName(objName);
      
      // increase database revision
      BACnetService.increaseDatabaseRev();
    }
  }
  
  /**
   * Checks run in order and the first failure sets the status and fault cause, then returns.
   * Status 2 is fault and 3 is disabled.
   */
  public void updateStatus()
  {
    // paremeters
    BACnetService bacnetSvc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    // The service is looked up on every check, so a service added or removed later is seen by the
    // next check.
    boolean faultFlag = (bacnetSvc == null);
    
    // if bacnet service is not available
    if (faultFlag)
    {
      // set point fault
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      // Every failing branch does the same three steps: set status, set the cause text, then raise
      // a changed event on the faultCause slot.
      this.setFaultCause(KitConst.str1);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // if host network is not available
    faultFlag = (BACServerNetwork.net == null);
    if (faultFlag)
    {
      // set point fault
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.setFaultCause(KitConst.str2);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }

    // if network is failed
    faultFlag = ((FgNetwork)BACServerNetwork.net).status != 0;
    if (faultFlag)
    {
      // set point fault
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.setFaultCause(KitConst.str3);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // IP service (the FT network has no MS/TP service)
    faultFlag = BACServerNetwork.net.ipServiceStatus != 0;
    if (faultFlag)
    {
      // set point fault
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.setFaultCause(KitConst.str4);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // if point is disabled
    faultFlag = (this.enable ^ 1) != 0;
    if (faultFlag)
    {
      // set point fault
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      this.setFaultCause(KitConst.str5);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // if instance number is not set
    faultFlag = this.instanceNumber < 0;
    if (faultFlag)
    {
      // the entry held under the previous number is freed
      this.unregPoint();
      // set point fault
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.setFaultCause(KitConst.str6);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      return;
    }
    
    // Registers the point while no instance number is recorded.
    faultFlag = this.lastInstanceNumber < 0;
    // The result of regPoint is not used. Whether registration worked shows only through
    // isValidInstNumber on this and later checks.
    if (faultFlag)
    {
      // register point
      this.regPoint();
    }

    // The base isValidInstNumber returns 0, so a subclass that doesn't override it always stops
    // here with the KitConst.str7 fault.
    faultFlag = (this.isValidInstNumber() ^ 1) != 0;
    if (faultFlag)
    {
      // set point fault
      this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.setFaultCause(KitConst.str7);
      this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
      // Clearing this makes the next check try regPoint again.
      lastInstanceNumber = -1;
      regPointFailed = (byte)1;
      return;
    }
    
    // While this is set, the status is not reset to ok here.
    if (regPointFailed != 0)
    {
      return;
    }
    
    // set point ok
    this.setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    // The ok state uses KitConst.str5 as its cause, the same text as a disabled point and the
    // initial objName.
    this.setFaultCause(KitConst.str5);
    this.changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    
    // update point and object name on first ok status detected
    if (initObjName != 0)
    {
      // check object name
      if (((Str_n.equals(Buf_n.toStr(objName, Sys.context), KitConst.str5, Sys.context) ^ 1) != 0) &&
          (Str_n.length(Buf_n.toStr(objName, Sys.context), Sys.context) != 0))
      {
        // object name exists, register point with object name
        this.setObjName(objName);
      }
      else
      {
        // set default object name
        this.setObjName(this.getDefaultName());
      }
      // Cleared after one registration. From then on, name changes are handled by changed, which
      // acts only once this is 0.
      initObjName = (byte)0;
    }    
  }
  
  /**
   * Hook methods: subclasses supply the real register, update, validate and type behaviour. The
   * base versions do nothing or return 0.
   */
  public byte regPoint()
  {
    // register point with default data
    return 0;
  }
  
  /**
   * Runs on each value cycle after the startup write, with onPointUpdate set to 1 around the call.
   */
  public void updatePoint()
  {
    // do nothing
  }
  
  /**
   * Called from stop, and from updateStatus when the instance number becomes negative.
   */
  public void unregPoint()
  {
    // unreg point from the bacnet database
  }
  
  public byte isValidInstNumber()
  {
    // return true if point instance number is valid
    return 0;
  }
  
  /**
   * The type code that setObjName passes to BACSvr.regPoint. It is 0 in the base.
   */
  public int getBacPointType()
  {
    // return pointType
    return 0;
  }
  
  /**
   * updateStatus uses this name when objName is empty or still equals KitConst.str5.
   */
  public Buf getDefaultName()
  {
    // return objectName
    return tempName;
  }
  
  public void updateObjName()
  {
    // do nothing
  }
  
  /**
   * Names longer than 63 characters are shortened with substr(0, 63) before registering.
   */
  public void setObjName(Buf objectName)
  {
    // if object name length less than 64
    if (Str_n.length(Buf_n.toStr(objectName, Sys.context), Sys.context) <= 63)
    {
      // register point using object name
      BACSvr.regPoint(this.instanceNumber,getBacPointType(),Buf_n.toStr(objectName, Sys.context));
    }
    else
    {
      // add substring to the object name and register
      BACSvr.regPoint(this.instanceNumber,getBacPointType(),Str_n.substr(Buf_n.toStr(objectName, Sys.context), 0, 63, Sys.context));
    }
  }
  
  /**
   * writeAllIn calls this once for each of the sixteen priority slot names. The base does nothing
   * with them.
   */
  public void setPriorityIn(StrRef slotName)
  {
    // do nothing
  }
  
  /**
   * All 16 priority inputs are written first, then the default.
   */
  public void writeAllIn()
  {
    // write value to local device
    setPriorityIn(KitConst.str32);
    setPriorityIn(KitConst.str33);
    setPriorityIn(KitConst.str34);
    setPriorityIn(KitConst.str35);
    setPriorityIn(KitConst.str36);
    setPriorityIn(KitConst.str37);
    setPriorityIn(KitConst.str38);
    setPriorityIn(KitConst.str39);
    setPriorityIn(KitConst.str40);
    setPriorityIn(KitConst.str41);
    setPriorityIn(KitConst.str42);
    setPriorityIn(KitConst.str43);
    setPriorityIn(KitConst.str44);
    setPriorityIn(KitConst.str45);
    setPriorityIn(KitConst.str46);
    setPriorityIn(KitConst.str47);
    
    // write default value
    this.writeDefault();
  }
  
  public void writeDefault()
  {
    // write default value in to database and set out status
  }
  
  /**
   * Sets slot defaults after the parent's. start later overwrites the two counters, started and
   * startupWrite.
   */
  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typeBACSvrPoint;
    
    // -1 means not set: isConfigOk fails and updateStatus reports the KitConst.str6 fault until it
    // is set.
    instanceNumber = -1;
    
    // A 65-byte buffer, which leaves room beyond the 63-character limit in setObjName.
    objName._iInit(65/*65*/);
    objName.copyFromStr(KitConst.str5);
    checkStateCounter = 0L;
    // With these defaults a status check runs every 5 s and a value cycle every 1 s, so about five
    // value cycles pass between checks.
    checkStateTimeout = 5;
    // -1 makes the first full status check call regPoint.
    lastInstanceNumber = -1;
    updateCounter = 0L;
    updateInterval = 1;
    regPointFailed = (byte)0;
    initObjName = (byte)1;
    onPointUpdate = (byte)0;
    started = (byte)0;
    startupWrite = (byte)1;
    tempName._iInit(64/*64*/);
  }
  
}
