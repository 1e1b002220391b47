/*
 * Runs one BACnet client point inside the component tree. On each execute call it first finds its
 * enclosing network and device components, registers itself with the native BACnetClient layer and
 * enables its object. After that it rechecks status and polls the present value on two separate
 * timers. The network and device references are cached in net and dev and reused by isParentOk,
 * updateStatus and changed. Slot changes are turned into numbered entries on queue through
 * writeIn, and numeric fault codes are turned into text in faultCause.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Several hooks here return constants or have empty bodies, such as getBacPointType,
 * updatePresentValue, isWritable and writeInNative. So in this class updatePoint always reports
 * code -9, and no write is ever queued, because isWritable returns 0.
 */
public class BACnetClientPoint
  extends FwPoint
{
  public static int OBJECT_TYPE_AI = 0;
  public static int OBJECT_TYPE_AO = 0;
  public static int OBJECT_TYPE_AV = 0;
  public static int OBJECT_TYPE_BI = 0;
  public static int OBJECT_TYPE_BO = 0;
  public static int OBJECT_TYPE_BV = 0;
  public static int OBJECT_TYPE_LOOP = 0;
  public static int OBJECT_TYPE_MSI = 0;
  public static int OBJECT_TYPE_MSO = 0;
  public static int OBJECT_TYPE_MSV = 0;
  /**
   * Set to -1 in _iInit; -1 means no object is configured, and registration, enabling and writes
   * are skipped while it stays -1.
   */
  public int objectId;
  public Buf pointName = new Buf();
  /**
   * Set to 1 by execute once more than 30 seconds of ticks have passed since writeDly, which start
   * seeds.
   */
  public byte writeDlyDone;
  public static int writeDlyTime;
  public BACnetClientNETwork net;
  public BACnetClientDevices dev;
  public byte bIsFirstTime;
  public byte fault;
  public byte pointStarted;
  public byte pointStartComplete;
  /**
   * Tick stamps of the last status check and the last poll, compared against the timeouts below.
   */
  public long checkStateCounter;
  /**
   * Given in seconds (5 and 1 from _iInit) and multiplied by 1,000,000,000 in execute before being
   * compared with tick differences.
   */
  public long checkStateTimeout;
  public long updateCounter;
  public long updateTimeout;
  public static int FAULT_OK = 0;
  public static int FAULT_DEV_SHARE_MEM = 0;
  public static int FAULT_SVC_NOT_FOUND = 0;
  public static int FAULT_NETWORK_NOT_FOUND = 0;
  public static int FAULT_NETWORK_SHARE_MEM = 0;
  public static int FAULT_DEV_NOT_FOUND = 0;
  public static int FAULT_INVALID_OBJID = 0;
  public static int FAULT_SHARE_MEM = 0;
  public static int FAULT_DEV_FAULT = 0;
  public static int FAULT_UPDATE_FAILED = 0;
  public byte isForceWrite;
  /**
   * Status seen on the previous change of slot str39, so a forced write fires only on the
   * transition into status 0.
   */
  public int lastStatus;
  public static int BACCL_RPERROR = 0;
  public static int BACCL_WPERROR = 0;
  public static int BAC_ERR_POINTNOTSM = 0;
  public static int BAC_ERR_POINTNOREPLY = 0;
  public static int BAC_ERR_UNKNOWNOBJ = 0;
  public static int BAC_ERR_UNKNOWNPROPERTY = 0;
  public static int BAC_ERR_NOTARRAY = 0;
  public static int BAC_ERR_ARRAYINDEX = 0;
  public static int BAC_ERR_WRITEDENIED = 0;
  public static int BAC_ERR_DATATYPE = 0;
  public static int BAC_ERR_DUPLICATENAME = 0;
  public static int BAC_ERR_DUPLICATEOBJID = 0;
  public static int BAC_ERR_RANGEOUT = 0;
  public static int BAC_ERR_NOSPACE = 0;
  public static int BAC_ERR_DTYPEUNSUPPORTED = 0;
  public static int BAC_ERR_UNKNOWNREPLYERR = 0;
  /**
   * Counts consecutive device-down checks in updateStatus; the point is marked down only when it
   * reaches maxDownCount.
   */
  public int downCount;
  public int maxDownCount;
  public StrRef lastNullLvl = StrRef.make(10);
  /**
   * Holds numbers 1 to 16 pushed by writeIn, each with its force flag.
   */
  public queueStack queue = new queueStack();
  public long lastWriteTime;
  public int minWriteTime;
  public static int WR_STATE_OK = 0;
  public static int WR_STATE_MINWRTIME = 0;
  public static int WR_STATE_NATIVEWR = 0;
  public queueStack writeQueue = new queueStack();
  public long writeDly;
  public int writeMachine;
  public static int WR_MACHINE_IDLE = 0;
  public static int WR_MACHINE_CHKQUEUE = 0;
  public static int WR_MACHINE_WRITEQUEUE = 0;
  public int chkqueueHighPrio;
  public int lastHighPrio;
  
  /**
   * Walks up the parent chain from this component and returns the nearest ancestor whose type is
   * BACnetClientNETwork, or null when the root is passed. Parent ids are masked to their low 16
   * bits before lookup.
   */
  public BACnetClientNETwork getNetwork()
  {
    App app = Sys.app;
    
    Component comp = app.lookup(this.parent & 0xFFFF);
    for (; comp != null; comp = app.lookup(comp.parent & 0xFFFF)) {
      if (comp.type.is(KitConst.typeBACnetClientNETwork) != 0) {
        return (BACnetClientNETwork)comp;
      }
    }
    return null;
  }
  
  /**
   * Same ancestor walk as getNetwork, but it stops at the first BACnetClientDevices component.
   */
  public BACnetClientDevices getDevice()
  {
    App app = Sys.app;
    
    Component comp = app.lookup(this.parent & 0xFFFF);
    for (; comp != null; comp = app.lookup(comp.parent & 0xFFFF)) {
      if (comp.type.is(KitConst.typeBACnetClientDevices) != 0) {
        return (BACnetClientDevices)comp;
      }
    }
    return null;
  }
  
  /**
   * Fills net and dev lazily if they are unset, then returns 1 only when both exist, the network's
   * shared memory is loaded and the device has a native index. Callers use it as the guard before
   * touching dev.index or net flags.
   */
  public byte isParentOk()
  {
    if (this.net == null) {
      this.net = getNetwork();
    }
    if (this.dev == null) {
      this.dev = getDevice();
    }
    if (this.net == null) {
      return 0;
    }
    if (this.dev == null) {
      return 0;
    }
    if (this.net.shareMemLoaded == 0) {
      return 0;
    }
    if (this.dev.index == -1) {
      return 0;
    }
    return 1;
  }
  
  /**
   * Seeds the status-check, last-write and write-delay timers with the current tick count, so the
   * first periodic check waits a full timeout.
   */
  public void start()
  {
    super.start();
    
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.lastWriteTime = Sys_n.ticks(Sys.context);
    this.writeDly = Sys_n.ticks(Sys.context);
  }
  
  public void stop()
  {
    // An index of -1 means registerPoint never succeeded, so there is nothing to disable or
    // unregister natively.
    if (this.index != -1) {
      BACnetClient.enablePoint(0, this.dev.index, this.index, 0, 0);
      BACnetClient.unregisterPoint(this.dev.index, this.index);
    }
    super.stop();
  }
  
  public void execute()
  {
    // Startup runs once per execute until pointStarted is set. If the network or device is missing
    // or not yet started, it returns without setting pointStarted, so the next execute tries
    // again.
    if (this.pointStarted == 0)
    {
      this.net = getNetwork();
      if (this.net == null)
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultStr(-3);
        return;
      }
      if (this.net.networkStarted != 0) {
        if (this.net.shareMemLoaded == 0)
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
          setFaultStr(-4);
          // Marked started even though this is a fault, so that from now on the periodic
          // updateStatus keeps rechecking instead of the startup path.
          this.pointStarted = 1;
          
          this.checkStateCounter = Sys_n.ticks(Sys.context);
          this.updateCounter = Sys_n.ticks(Sys.context);
          return;
        }
        this.dev = getDevice();
        if (this.dev == null)
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
          setFaultStr(-5);
          return;
        }
        if (this.dev.deviceStarted != 0)
        {
          if (this.dev.index == -1)
          {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultStr(-1);
            this.pointStarted = 1;
            
            this.checkStateCounter = Sys_n.ticks(Sys.context);
            this.updateCounter = Sys_n.ticks(Sys.context);
            return;
          }
          // Writes the native slot number returned by registerPoint into the index slot; the
          // following check reads it back through this.index.
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, BACnetClient.registerPoint(this.dev.index));
          if (this.index == -1)
          {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultStr(-7);
          }
          else
          {
            if (this.objectId != -1)
            {
              if (this.enable != 0)
              {
                BACnetClient.enablePoint(this.enable != 0 ? 1 : 0, this.dev.index, this.index, this.objectId, getBacPointType());
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
                setFaultStr(FAULT_OK);
              }
              else
              {
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
                setFaultStr(FAULT_OK);
              }
            }
            else
            {
              setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
              setFaultStr(-6);
            }
            // The forced write itself happens later, in updatePoint, once the status has become 0.
            if ((this.net.writeOnStart != 0) && (isWritable() != 0)) {
              this.isForceWrite = 1;
            }
          }
          this.checkStateCounter = Sys_n.ticks(Sys.context);
          this.updateCounter = Sys_n.ticks(Sys.context);
          
          this.pointStarted = 1;
        }
      }
    }
    else
    {
      // Example: with checkStateTimeout 5, updateStatus runs once at least 5,000,000,000 ticks
      // have passed since checkStateCounter.
      if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L)
      {
        updateStatus();
        this.checkStateCounter = Sys_n.ticks(Sys.context);
      }
      if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTimeout * 1000000000L)
      {
        // Polling happens only while status is 0, but the timer is reset either way, so a point
        // that recovers waits up to one more update interval.
        if (this.status == 0) {
          updatePoint();
        }
        this.updateCounter = Sys_n.ticks(Sys.context);
      }
    }
    if (Sys_n.ticks(Sys.context) - this.writeDly > 30 * 1000000000L) {
      this.writeDlyDone = 1;
    }
  }
  
  /**
   * Slot names are compared by reference against KitConst entries, so only those exact StrRef
   * objects select a branch.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str39)
    {
      // Triggers a forced write only on the edge from a nonzero status to 0, and only when config
      // and parents are fine and the network has writeOnUp set.
      if ((this.lastStatus != this.status) && 
        (this.status == 0))
      {
        byte configErr = isConfigFault();
        if ((configErr == 0) && (isParentOk() != 0) && (this.net.writeOnUp != 0) && (isWritable() != 0))
        {
          this.isForceWrite = 1;
        }
      }
      this.lastStatus = this.status;
    }
    else if ((slot.name == KitConst.str25) || (slot.name == KitConst.str31))
    {
      // Passes the current enable flag down, so the same call both enables and disables the native
      // point.
      if (isParentOk() != 0) {
        if ((this.index != -1) && (this.objectId != -1)) {
          BACnetClient.enablePoint(this.enable != 0 ? 1 : 0, this.dev.index, this.index, this.objectId, getBacPointType());
        }
      }
      if ((this.enable == 0) || (slot.name == KitConst.str31)) {
        resetInOut();
      }
    }
    else if (Str_n.startsWith(slot.name, KitConst.str26, Sys.context) != 0)
    {
      // Slot str40 also begins with str26 but is excluded from the write path.
      if (slot.name == KitConst.str40) {
        return;
      }
      if (isParentOk() != 0) {
        if (this.index != -1) {
          if (this.objectId != -1) {
            if (this.status == 0) {
              if (isWritable() != 0) {
                // Queues a non-forced write for the changed slot; writeIn ignores names outside
                // str8 to str23.
                writeIn(slot.name, (byte)0);
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Checks conditions in a fixed order and stops at the first failure, setting status 2 with codes
   * -2 to -7 for missing pieces, or status 3 when the point is disabled. Only when everything is
   * present does it mirror the device status.
   */
  public void updateStatus()
  {
    if (Sys.app.lookupService(KitConst.typeBACnetService) == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-2);
      return;
    }
    if (this.net == null) {
      this.net = getNetwork();
    }
    if (this.net == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-3);
      return;
    }
    if (this.net.shareMemLoaded == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, -1);
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-4);
      return;
    }
    if (this.dev == null) {
      this.dev = getDevice();
    }
    if (this.dev == null)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-5);
      return;
    }
    if (this.dev.index == -1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-1);
      return;
    }
    if (this.index == -1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-7);
      return;
    }
    if (this.enable == 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultStr(FAULT_OK);
      return;
    }
    if (this.objectId <= -1)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-6);
      return;
    }
    // The test is equality, so with maxDownCount 3 the status changes to 1 and inputs are reset
    // once, on the third consecutive down check. That is about 15 seconds with the default
    // 5-second timeout. Later checks keep counting without repeating the reset.
    if (this.dev.status == 1)
    {
      this.downCount += 1;
      if (this.downCount == this.maxDownCount)
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
        resetInOut();
      }
      setFaultStr(FAULT_OK);
    }
    else if (this.dev.status == 2)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-8);
      this.downCount = 0;
    }
    else
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      this.downCount = 0;
    }
  }
  
  /**
   * The forced write runs before the value is read, so the write is queued ahead of the read in
   * the same cycle. A return of -1 from updatePresentValue becomes code -9 and skips the read,
   * name and write status updates.
   */
  public void updatePoint()
  {
    if (isConfigFault() == 0) {
      if ((isParentOk() != 0) && 
        (this.status == 0))
      {
        if ((this.isForceWrite != 0) && 
          (this.status == 0) && 
          (isWritable() != 0))
        {
          forceWrite();
          this.isForceWrite = 0;
        }
        int lperr = updatePresentValue();
        if (lperr == -1) {
          setFaultStr(-9);
        } else {
          if (updateReadStatus() != 0) {
            updatePointName();
          }
          updateWriteStatus();
        }
      }
    }
  }
  
  /**
   * Reads the result that the native client left in params_client. Bit 0 of i3 flags an error, and
   * the low byte of i4 is passed to setReadFault. It returns 0 on error so the point name is not
   * refreshed.
   */
  public byte updateReadStatus()
  {
    byte ok = 1;
    if ((BACnetClient.params_client.i3 & 0x1) == 1)
    {
      ok = 0;
      setReadFault(BACnetClient.params_client.i4 & 0xFF);
    }
    else
    {
      setFaultStr(FAULT_OK);
    }
    return ok;
  }
  
  /**
   * Copies the name string from params_client.s0 and notifies the pointName slot.
   */
  public void updatePointName()
  {
    this.pointName.copyFromStr(BACnetClient.params_client.s0);
    changed(KitConst.slotBACnetClientPoint_pointName);
  }
  
  public void updateWriteStatus() {}
  
  public int getBacPointType()
  {
    return -1;
  }
  
  public int updatePresentValue()
  {
    return -1;
  }
  
  /**
   * Queues all sixteen slots, str8 to str23, with the force flag set, giving entries 1 to 16 in
   * that order.
   */
  public void forceWrite()
  {
    writeIn(KitConst.str8, (byte)1);
    writeIn(KitConst.str9, (byte)1);
    writeIn(KitConst.str10, (byte)1);
    writeIn(KitConst.str11, (byte)1);
    writeIn(KitConst.str12, (byte)1);
    writeIn(KitConst.str13, (byte)1);
    writeIn(KitConst.str14, (byte)1);
    writeIn(KitConst.str15, (byte)1);
    writeIn(KitConst.str16, (byte)1);
    writeIn(KitConst.str17, (byte)1);
    writeIn(KitConst.str18, (byte)1);
    writeIn(KitConst.str19, (byte)1);
    writeIn(KitConst.str20, (byte)1);
    writeIn(KitConst.str21, (byte)1);
    writeIn(KitConst.str22, (byte)1);
    writeIn(KitConst.str23, (byte)1);
  }
  
  /**
   * Maps each slot name, by reference, to a number from 1 (str8) to 16 (str23) and pushes it with
   * the given force flag. Any other name is ignored.
   */
  public void writeIn(StrRef name, byte force)
  {
    if (name == KitConst.str8) {
      this.queue.push(1, force);
    } else if (name == KitConst.str9) {
      this.queue.push(2, force);
    } else if (name == KitConst.str10) {
      this.queue.push(3, force);
    } else if (name == KitConst.str11) {
      this.queue.push(4, force);
    } else if (name == KitConst.str12) {
      this.queue.push(5, force);
    } else if (name == KitConst.str13) {
      this.queue.push(6, force);
    } else if (name == KitConst.str14) {
      this.queue.push(7, force);
    } else if (name == KitConst.str15) {
      this.queue.push(8, force);
    } else if (name == KitConst.str16) {
      this.queue.push(9, force);
    } else if (name == KitConst.str17) {
      this.queue.push(10, force);
    } else if (name == KitConst.str18) {
      this.queue.push(11, force);
    } else if (name == KitConst.str19) {
      this.queue.push(12, force);
    } else if (name == KitConst.str20) {
      this.queue.push(13, force);
    } else if (name == KitConst.str21) {
      this.queue.push(14, force);
    } else if (name == KitConst.str22) {
      this.queue.push(15, force);
    } else if (name == KitConst.str23) {
      this.queue.push(16, force);
    }
  }
  
  public byte writeInNative(int priority, byte ignoreMin)
  {
    return 0;
  }
  
  public int getHighestPriority()
  {
    return 0;
  }
  
  public void writeInNativeNull(int priority) {}
  
  public void writeHighPriority(StrRef val) {}
  
  public void resetInOut() {}
  
  public byte isWritable()
  {
    return 0;
  }
  
  public void setFaultStr(int fault)
  {
    // fault codes run from -9 (update failed) up to 0 (ok)
    switch (fault + 9)
    {
    case 0: 
      this.faultCause.copyFromStr(KitConst.str48);
      break;
    case 1: 
      this.faultCause.copyFromStr(KitConst.str47);
      break;
    case 2: 
      this.faultCause.copyFromStr(KitConst.str45);
      break;
    case 3: 
      this.faultCause.copyFromStr(KitConst.str46);
      break;
    case 4: 
      this.faultCause.copyFromStr(KitConst.str44);
      break;
    case 5: 
      this.faultCause.copyFromStr(KitConst.str43);
      break;
    case 6: 
      this.faultCause.copyFromStr(KitConst.str42);
      break;
    case 7: 
      this.faultCause.copyFromStr(KitConst.str1);
      break;
    case 8: 
      this.faultCause.copyFromStr(KitConst.str41);
      break;
    case 9: 
      this.faultCause.copyFromStr(KitConst.str5);
      break;
    default: 
      this.faultCause.copyFromStr(KitConst.str34);
      this.faultCause.concat(Sys_n.intStr(fault, Sys.context));
    }
    // The faultCause slot is notified after every branch, including the default.
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  /**
   * Codes 33 to 38 map to str49 to str54 (for example 35 gives index 2 and copies str51). Any
   * other code gives str34 followed by the number, and the faultCause slot is notified.
   */
  public void setReadFault(int error)
  {
    switch (error - 33)
    {
    case 0: 
      this.faultCause.copyFromStr(KitConst.str49);
      break;
    case 1: 
      this.faultCause.copyFromStr(KitConst.str50);
      break;
    case 2: 
      this.faultCause.copyFromStr(KitConst.str51);
      break;
    case 3: 
      this.faultCause.copyFromStr(KitConst.str52);
      break;
    case 4: 
      this.faultCause.copyFromStr(KitConst.str53);
      break;
    case 5: 
      this.faultCause.copyFromStr(KitConst.str54);
      break;
    default: 
      this.faultCause.copyFromStr(KitConst.str34);
      this.faultCause.concat(Sys_n.intStr(error, Sys.context));
    }
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  /**
   * Fills the caller's buffer instead of faultCause and sends no slot notification. Codes 33 to 45
   * map to str49 to str61, code 0 gives str5, and any other code gives str34 followed by the
   * number.
   */
  public void setWriteFault(Buf fBuf, int error)
  {
    switch (error - 33)
    {
    case 0: 
      fBuf.copyFromStr(KitConst.str49);
      break;
    case 1: 
      fBuf.copyFromStr(KitConst.str50);
      break;
    case 2: 
      fBuf.copyFromStr(KitConst.str51);
      break;
    case 3: 
      fBuf.copyFromStr(KitConst.str52);
      break;
    case 4: 
      fBuf.copyFromStr(KitConst.str53);
      break;
    case 5: 
      fBuf.copyFromStr(KitConst.str54);
      break;
    case 6: 
      fBuf.copyFromStr(KitConst.str55);
      break;
    case 7: 
      fBuf.copyFromStr(KitConst.str56);
      break;
    case 8: 
      fBuf.copyFromStr(KitConst.str57);
      break;
    case 9: 
      fBuf.copyFromStr(KitConst.str58);
      break;
    case 10: 
      fBuf.copyFromStr(KitConst.str59);
      break;
    case 11: 
      fBuf.copyFromStr(KitConst.str60);
      break;
    case 12: 
      fBuf.copyFromStr(KitConst.str61);
      break;
    default: 
      if (error == 0) {
        fBuf.copyFromStr(KitConst.str5);
      } else {
        fBuf.copyFromStr(KitConst.str34);
        fBuf.concat(Sys_n.intStr(error, Sys.context));
      }
    }
  }
  
  /**
   * Returns 1 when the point is disabled, has no object id, is unregistered, or has any nonzero
   * status. So updatePoint proceeds only for an enabled, registered point whose status is 0.
   */
  public byte isConfigFault()
  {
    if (this.enable == 0) {
      return 1;
    }
    if (this.objectId == -1) {
      return 1;
    }
    if (this.index == -1) {
      return 1;
    }
    if (this.status != 0) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Status 2 when fault is nonzero, otherwise 0.
   */
  public void setFaultState(byte fault)
  {
    if (fault != 0) {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
    } else {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    }
  }
  
  /**
   * Status 3 when disabled, otherwise 0.
   */
  public void setDisabled(byte dis)
  {
    if (dis != 0) {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
    } else {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    }
  }
  
  public void setDown(byte down)
  {
    if (down != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
    }
    else
    {
      // Coming back up sets bIsFirstTime when the parents are valid and the network has writeOnUp;
      // getNetwork is called again here instead of using the cached net.
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      if (isParentOk() != 0) {
        if (getNetwork().writeOnUp != 0)
        {
          this.bIsFirstTime = 1;
          return;
        }
      }
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    
    this.type = KitConst.typeBACnetClientPoint;
    this.objectId = -1;
    // The buffer is sized to 64 before the copy into it.
    this.pointName._iInit(64);
    
    this.pointName.copyFromStr(KitConst.str5);
    this.writeDlyDone = 0;
    this.bIsFirstTime = 1;
    this.fault = 0;
    this.pointStarted = 0;
    this.pointStartComplete = 0;
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5L;
    this.updateCounter = 0L;
    this.updateTimeout = 1L;
    this.isForceWrite = 0;
    this.lastStatus = 0;
    this.downCount = 0;
    // With the 5-second status timeout, a down device marks the point down after three checks.
    this.maxDownCount = 3;
    // Initializes the 10-character string before copying str5 into it, using the same length given
    // to StrRef.make.
    Str_n._iInit(this.lastNullLvl, 10, Sys.context);
    Str_n.copyFromStr(this.lastNullLvl, KitConst.str5, 10, Sys.context);
    
    this.queue._iInit();
    this.lastWriteTime = 0L;
    this.minWriteTime = 0;
    
    this.writeQueue._iInit();
    this.writeDly = 0L;
    this.writeMachine = 0;
    this.chkqueueHighPrio = 0;
    this.lastHighPrio = 0;
  }
}
