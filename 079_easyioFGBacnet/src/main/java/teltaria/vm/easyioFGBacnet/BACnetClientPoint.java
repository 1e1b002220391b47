/*
 * A base BACnet client point that hooks itself onto its nearest network and device ancestors,
 * registers with the native BACnetClient layer, and then polls state and value on timers. execute
 * first runs a start-up sequence until pointStarted is set, then alternates updateStatus and
 * updatePoint on their own intervals. Slot changes re-enable the native point, queue writes into
 * `queue`, or arm one-shot force writes that the next updatePoint carries out. Value reads, writes
 * and point types are hooks whose base versions return 0 or -1 or do nothing. Fault codes are
 * shown as text in the inherited faultCause buffer.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientPoint
  extends FgPoint
{
  public BACnetClientPoint()//constructor
  {
  }
  public static int OBJECT_TYPE_AI;
  public static int OBJECT_TYPE_AO;
  public static int OBJECT_TYPE_AV;
  public static int OBJECT_TYPE_BI;
  public static int OBJECT_TYPE_BO;
  public static int OBJECT_TYPE_BV;
  public static int OBJECT_TYPE_LOOP;
  public static int OBJECT_TYPE_MSI;
  public static int OBJECT_TYPE_MSO;
  public static int OBJECT_TYPE_MSV;
  public static int BACCL_REQWR;
  /**
   * BACnet object instance of this point; -1 means not configured, which blocks enabling and makes
   * isConfigFault report a fault.
   */
  public int objectId;
  public Buf pointName = new Buf();
  /**
   * Set to 1 by execute once 30 * 1,000,000,000 ticks have passed since start stored writeDly;
   * nothing shown here sets it back to 0.
   */
  public byte writeDlyDone;
  public static int writeDlyTime;
  /**
   * Ancestor network and device, resolved lazily by getNetwork/getDevice and cached here so later
   * checks skip the parent walk.
   */
  public BACnetClientNETwork net;
  public BACnetClientDevices dev;
  public byte bIsFirstTime;
  public byte fault;
  /**
   * 0 until execute has finished its start-up branch; from then on execute only runs the periodic
   * status and value checks.
   */
  public byte pointStarted;
  public byte pointStartComplete;
  /**
   * Tick stamps of the last status check and value update; the timeouts are in units of
   * 1,000,000,000 ticks (5 and 1 after _iInit).
   */
  public long checkStateCounter;
  public long checkStateTimeout;
  public long updateCounter;
  public long updateTimeout;
  public static int FAULT_OK;
  public static int FAULT_DEV_SHARE_MEM;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_NETWORK_NOT_FOUND;
  public static int FAULT_NETWORK_SHARE_MEM;
  public static int FAULT_DEV_NOT_FOUND;
  public static int FAULT_INVALID_OBJID;
  public static int FAULT_SHARE_MEM;
  public static int FAULT_DEV_FAULT;
  public static int FAULT_UPDATE_FAILED;
  /**
   * One-shot request to push every priority slot to the device; updatePoint clears it whether or
   * not the write happens.
   */
  public byte isForceWrite;
  /**
   * Status seen at the previous status-slot change, so the write-on-up logic fires only on a
   * change into status 0.
   */
  public int lastStatus;
  public static int BACCL_RPERROR;
  public static int BACCL_WPERROR;
  public static int BAC_ERR_POINTNOTSM;
  public static int BAC_ERR_POINTNOREPLY;
  public static int BAC_ERR_UNKNOWNOBJ;
  public static int BAC_ERR_UNKNOWNPROPERTY;
  public static int BAC_ERR_NOTARRAY;
  public static int BAC_ERR_ARRAYINDEX;
  public static int BAC_ERR_WRITEDENIED;
  public static int BAC_ERR_DATATYPE;
  public static int BAC_ERR_DUPLICATENAME;
  public static int BAC_ERR_DUPLICATEOBJID;
  public static int BAC_ERR_RANGEOUT;
  public static int BAC_ERR_NOSPACE;
  public static int BAC_ERR_DTYPEUNSUPPORTED;
  public static int BAC_ERR_UNKNOWNREPLYERR;
  /**
   * Counts consecutive status checks that found the device in state 1; status 1 is set when it
   * reaches maxDownCount (3 after _iInit).
   */
  public int downCount;
  public int maxDownCount;
  public StrRef lastNullLvl = StrRef.make(10);
  /**
   * Pending priority writes, pushed as indices 1 to 16 by writeIn.
   */
  public queueStack queue = new queueStack();
  public long lastWriteTime;
  public int minWriteTime;
  public static int WR_STATE_OK;
  public static int WR_STATE_MINWRTIME;
  public static int WR_STATE_NATIVEWR;
  public queueStack writeQueue = new queueStack();
  public long writeDly;
  public int writeMachine;
  public static int WR_MACHINE_IDLE;
  public static int WR_MACHINE_CHKQUEUE;
  public static int WR_MACHINE_WRITEQUEUE;
  public int chkqueueHighPrio;
  public int lastHighPrio;
  /**
   * Set when the slot matched by KitConst.str98 changes; updatePoint then calls the
   * forceWriteDefault hook.
   */
  public byte isForceWriteDefault;
  public long forceWriteDelay;
  
  /**
   * Walks up the parent chain, one lookup per level, and returns the first ancestor whose type is
   * BACnetClientNETwork. The parent id is masked with 0xffff so it is read as an unsigned 16-bit
   * component id. Returns null once lookup returns null, i.e. when no ancestor matches.
   */
  public BACnetClientNETwork getNetwork()
  {
    App parent = Sys.app;
    
    Component comp = parent.lookup(super.parent & 0xffff);
  	while((comp != null)){
  		if(comp.type.is(KitConst.typeBACnetClientNETwork) != 0){
  			return (BACnetClientNETwork)comp;
  		}
    	comp = parent.lookup(comp.parent & 0xffff);
  	}
  	return null;
  }
  
  /**
   * Same parent walk as getNetwork, but stops at the first BACnetClientDevices ancestor; returns
   * null when none is found.
   */
  public BACnetClientDevices getDevice()
  {
    App parent = Sys.app;
    
    Component comp = parent.lookup(super.parent & 0xffff);
  	while((comp != null)){
  		if(comp.type.is(KitConst.typeBACnetClientDevices) != 0){
  			return (BACnetClientDevices)comp;
  		}
    	comp = parent.lookup(comp.parent & 0xffff);
  	}
  	return null;
  }
  
  /**
   * Returns 1 only when both ancestors exist, the network has its shared memory loaded and the
   * device has a native index other than -1. It fills the cached net/dev fields as a side effect,
   * so callers may use this.net and this.dev right after a nonzero result.
   */
  public byte isParentOk()
  {
    byte okFlag = 1;
    if (this.net == null) {
      this.net = getNetwork();
    }
    if (this.dev == null) {
      this.dev = getDevice();
    }
    if ((this.net == null) || (this.dev == null)) {
      okFlag = 0;
    } else if ((this.net.shareMemLoaded == 0) || (this.dev.index == -1)) {
      okFlag = 0;
    }
    return okFlag;
  }
  
  /**
   * Seeds all three timers from the current tick, so the first status check waits a full
   * checkStateTimeout and the 30-interval write delay starts counting here.
   */
  public void start()
  {
    super.start();
    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.lastWriteTime = Sys_n.ticks(Sys.context);
    this.writeDly = Sys_n.ticks(Sys.context);
  }
  
  /**
   * A registered point is first disabled in the native layer (enable 0, object id 0, type 0) and
   * then unregistered, both keyed by device and point index. It uses this.dev, which execute
   * resolves before it sets the index.
   */
  public void stop()
  {
    if (super.index != -1)
    {
      BACnetClient.enablePoint(0, this.dev.index, super.index, 
        0, 0, (byte)0);
      BACnetClient.unregisterPoint(this.dev.index, super.index);
    }
    super.stop();
  }
  
  /**
   * The start-up branch runs on each call until pointStarted becomes 1. A missing network or
   * device returns without setting it, so it retries on the next call. A network or device that
   * has not started yet is also retried. Missing shared memory (-4) or a device without an index
   * (-1) marks the point started but faulted, and from then on updateStatus keeps re-checking
   * them.
   */
  public void execute()
  {
    if (this.pointStarted == 0)
    {
      this.net = getNetwork();
      if (this.net == null)
      {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultStr(-3);
        return;
      }
      if (this.net.networkStarted != 0)
      {
        if (this.net.shareMemLoaded == 0)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
          setFaultStr(-4);
          this.pointStarted = 1;
          
          this.checkStateCounter = Sys_n.ticks(Sys.context);
          this.updateCounter = Sys_n.ticks(Sys.context);
          
          return;
        }
        this.dev = (BACnetClientDevices)getDevice();
        if (this.dev == null)
        {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
          setFaultStr(-5);
          return;
        }
        if (this.dev.deviceStarted != 0)
        {
          if (this.dev.index == -1)
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultStr(-1);
            this.pointStarted = 1;
            this.checkStateCounter = Sys_n.ticks(Sys.context);
            this.updateCounter = Sys_n.ticks(Sys.context);
            return;
          }
          // Registration result goes into the index slot; the check below reads super.index, so
          // setInt must update that field for a failed registration (-1) to give fault -7.
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, BACnetClient.registerPoint(this.dev.index));
          if (super.index == -1)
          {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultStr(-7);
          }
          else
          {
            if (this.objectId != -1)
            {
              // Only an enabled point is announced to the native layer; a disabled one gets status
              // 3, the same value setDisabled uses.
              if (super.enable != 0)
              {
                BACnetClient.enablePoint(super.enable != 0 ? 1 : 0, this.dev.index, 
                  super.index, this.objectId, getBacPointType(), isEnableMaxWrite());
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
                setFaultStr(0);
              }
              else
              {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
                setFaultStr(0);
              }
            }
            else
            {
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
              setFaultStr(-6);
            }
            // A force write is armed when write-on-start is on for both the network and the
            // subclass, or whenever the device has a positive maxWriteTime, but only for writable
            // points.
            if (((this.net.writeOnStart != 0) && (isEnableWriteOnStart() != 0)) || 
              (this.dev.maxWriteTime > 0)) {
              if (isWritable() != 0)
              {
                this.isForceWrite = 1;
                this.forceWriteDelay = Sys_n.ticks(Sys.context);
              }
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
      // Example: with checkStateTimeout 5, updateStatus runs once the tick difference reaches
      // 5,000,000,000. The stamp is taken again after the call, so a slow check pushes the next
      // one back.
      if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L)
      {
        updateStatus();
        this.checkStateCounter = Sys_n.ticks(Sys.context);
      }
      if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTimeout * 1000000000L)
      {
        // Values are only polled while status is 0; faulted, down or disabled points just keep
        // their timer moving.
        if (super.status == 0) {
          updatePoint();
        }
        this.updateCounter = Sys_n.ticks(Sys.context);
      }
    }
    // Runs on every call, before or after start-up, because writeDly is set in start.
    if (Sys_n.ticks(Sys.context) - this.writeDly > 30 * 1000000000L) {
      this.writeDlyDone = 1;
    }
  }

  /**
   * Slot names are compared by reference, so only the exact KitConst string instances match.
   * super.changed runs first so the base point handles the slot before the BACnet reactions below.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str42)
    {
      // Write-on-up: arm a force write only when status has just moved into 0, the configuration
      // is complete and the parents are ready.
      if ((this.lastStatus != super.status) && 
        (super.status == 0) && 
        (isConfigFault() == 0) && 
        (isParentOk() != 0)) {
        if ((this.net.writeOnUp != 0) && (isEnableWriteOnUp() != 0)) {
          if (isWritable() != 0)
          {
            this.isForceWrite = 1;
            this.forceWriteDelay = Sys_n.ticks(Sys.context);
          }
        }
      }
      // Recorded on every change of this slot, including ones that arm nothing, so the next
      // comparison sees the real previous status.
      this.lastStatus = super.status;
    }
    else if (slot.name == KitConst.str96)
    {
      // Re-sends enable state, object id, point type and max-write flag to the native layer
      // whenever the slot matched by KitConst.str96 changes.
      if ((isParentOk() != 0) && (super.index != -1) && (this.objectId != -1)) {
        BACnetClient.enablePoint(super.enable != 0 ? 1 : 0, this.dev.index, 
          super.index, this.objectId, getBacPointType(), isEnableMaxWrite());
      }
    }
    else if ((slot.name == KitConst.str25) || (slot.name == KitConst.str32))
    {
      if ((isParentOk() != 0) && (super.index != -1) && (this.objectId != -1)) {
        BACnetClient.enablePoint(super.enable != 0 ? 1 : 0, this.dev.index, 
          super.index, this.objectId, getBacPointType(), isEnableMaxWrite());
      }
      // The slot matched by str32 also calls the resetInOut hook after the native point has been
      // reconfigured.
      if (slot.name == KitConst.str32) {
        resetInOut();
      }
    }
    else if ((Str_n.startsWith(slot.name, KitConst.str26, Sys.context) != 0) && 
      (slot.name != KitConst.str97))
    {
      if ((isParentOk() != 0) && (super.index != -1) && (this.objectId != -1) && 
        (super.status == 0) && (isWritable() != 0)) {
        writeIn(slot.name, (byte)0);
      }
    }
    else if (slot.name == KitConst.str98) {
      this.isForceWriteDefault = 1;
    }
  }
  
  /**
   * Goes through the prerequisites in order and stops at the first that fails, setting status 2
   * with a negative fault code: service -2, network -3, shared memory -4, device -5, device index
   * -1, point index -7, object id -6. Disabled points get status 3 with fault 0. Only when all
   * pass is the device status mapped onto the point.
   */
  public void updateStatus()
  {
    BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    if (svc == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-2);
      return;
    }
    if (this.net == null) {
      this.net = getNetwork();
    }
    if (this.net == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-3);
      return;
    }
    if (this.net.shareMemLoaded == 0)
    {
      // Besides faulting, the index slot is reset to -1 here, so the point no longer counts as
      // registered.
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, -1);
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-4);
      return;
    }
    if (this.dev == null) {
      this.dev = (BACnetClientDevices)getDevice();
    }
    if (this.dev == null)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-5);
      return;
    }
    if (this.dev.index == -1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-1);
      return;
    }
    if (super.index == -1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-7);
      return;
    }
    if (super.enable == 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      setFaultStr(0);
      return;
    }
    if (this.objectId <= -1)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-6);
      return;
    }
    if (this.dev.status == 1)
    {
      this.downCount += 1;
      // Compared with ==, so status 1 is set once, on the third straight down check with the
      // default of 3; later checks keep counting without setting it again.
      if (this.downCount == this.maxDownCount) {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
      }
      setFaultStr(0);
    }
    else if (this.dev.status == 2)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-8);
      this.downCount = 0;
    }
    else
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      this.downCount = 0;
    }
  }
  
  /**
   * One update cycle: optional default write, optional one-shot force write, then a value read.
   * Read and write status are refreshed only if the read does not return -1. Because the base
   * updatePresentValue returns -1, a point whose subclass keeps it reports fault -9 on every
   * cycle.
   */
  public void updatePoint()
  {
    if (isConfigFault() == 0) {
      if ((isParentOk() != 0) && (super.status == 0))
      {
        if (this.isForceWriteDefault != 0) {
          forceWriteDefault();
        }
        if (this.isForceWrite != 0) {
          if ((super.status == 0) && (isWritable() != 0))
          {
            forceWrite();
            this.isForceWrite = 0;
          }
          else {
            this.isForceWrite = 0;
          }
        }
        if (updatePresentValue() == -1) {
          setFaultStr(-9);
        } else {
          // The read status and point name are read from BACnetClient.params_client, so they must
          // run after updatePresentValue in this order.
          if (updateReadStatus() != 0) {
            updatePointName();
          }
          updateWriteStatus();
        }
      }
    }
  }
  
  public void forceWriteDefault() {}
  
  /**
   * Bit 0 of params_client.i3 flags a read error; its code is the low byte of i4, shown via
   * setReadFault. With no error, the fault text is cleared and 1 is returned so the point name is
   * refreshed.
   */
  public byte updateReadStatus()
  {
    if ((BACnetClient.params_client.i3 & 0x1) == 1)
    {
      setReadFault(BACnetClient.params_client.i4 & 0xFF);
      return 0;
    }
    setFaultStr(0);
    return 1;
  }
  
  /**
   * Copies the name string reported in params_client.s0 into pointName and fires a change so the
   * new name propagates.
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
   * Queues all sixteen priority slots, str8 to str23, with force set, in index order 1 to 16.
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
   * Maps a priority slot name to its queue index, str8 giving 1 up to str23 giving 16. Any other
   * name queues nothing.
   */
  public void writeIn(StrRef slot, byte force)
  {
    if (slot == KitConst.str8) {
      this.queue.push(1, force);
    } else if (slot == KitConst.str9) {
      this.queue.push(2, force);
    } else if (slot == KitConst.str10) {
      this.queue.push(3, force);
    } else if (slot == KitConst.str11) {
      this.queue.push(4, force);
    } else if (slot == KitConst.str12) {
      this.queue.push(5, force);
    } else if (slot == KitConst.str13) {
      this.queue.push(6, force);
    } else if (slot == KitConst.str14) {
      this.queue.push(7, force);
    } else if (slot == KitConst.str15) {
      this.queue.push(8, force);
    } else if (slot == KitConst.str16) {
      this.queue.push(9, force);
    } else if (slot == KitConst.str17) {
      this.queue.push(10, force);
    } else if (slot == KitConst.str18) {
      this.queue.push(11, force);
    } else if (slot == KitConst.str19) {
      this.queue.push(12, force);
    } else if (slot == KitConst.str20) {
      this.queue.push(13, force);
    } else if (slot == KitConst.str21) {
      this.queue.push(14, force);
    } else if (slot == KitConst.str22) {
      this.queue.push(15, force);
    } else if (slot == KitConst.str23) {
      this.queue.push(16, force);
    }
  }
  
  public byte writeInNative(int value, byte force)
  {
    return 0;
  }
  
  public int getHighestPriority()
  {
    return 0;
  }
  
  public void writeInNativeNull(int index) {}
  
  public void writeHighPriority(StrRef slotName) {}
  
  public void resetInOut() {}
  
  public byte isWritable()
  {
    return 0;
  }
  
  /**
   * Switches on fault + 9, so codes -9 to 0 pick fixed texts. For example -7 gives case 2, i.e.
   * str103, and 0 gives case 9, i.e. str5. Any other code, such as 3, becomes str35 followed by
   * "3". The change event always fires.
   */
  public void setFaultStr(int fault)
  {
    switch (fault - -9)
    {
    case 0: 
      super.faultCause.copyFromStr(KitConst.str106);
      break;
    case 1: 
      super.faultCause.copyFromStr(KitConst.str105);
      break;
    case 2: 
      super.faultCause.copyFromStr(KitConst.str103);
      break;
    case 3: 
      super.faultCause.copyFromStr(KitConst.str104);
      break;
    case 4: 
      super.faultCause.copyFromStr(KitConst.str102);
      break;
    case 5: 
      super.faultCause.copyFromStr(KitConst.str101);
      break;
    case 6: 
      super.faultCause.copyFromStr(KitConst.str100);
      break;
    case 7: 
      super.faultCause.copyFromStr(KitConst.str1);
      break;
    case 8: 
      super.faultCause.copyFromStr(KitConst.str99);
      break;
    case 9: 
      super.faultCause.copyFromStr(KitConst.str5);
      break;
    default: 
      super.faultCause.copyFromStr(KitConst.str35);
      super.faultCause.concat(Sys_n.intStr(fault, Sys.context));
    }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
  }
  
  /**
   * Read error codes 33 to 38 map to str107 to str112 (e.g. 35 → case 2 → str109). Other codes
   * become str35 plus the number, e.g. 40 gives str35 + "40".
   */
  public void setReadFault(int fault)
  {
    switch (fault - 33)
    {
    case 0: 
      super.faultCause.copyFromStr(KitConst.str107);
      break;
    case 1: 
      super.faultCause.copyFromStr(KitConst.str108);
      break;
    case 2: 
      super.faultCause.copyFromStr(KitConst.str109);
      break;
    case 3: 
      super.faultCause.copyFromStr(KitConst.str110);
      break;
    case 4: 
      super.faultCause.copyFromStr(KitConst.str111);
      break;
    case 5: 
      super.faultCause.copyFromStr(KitConst.str112);
      break;
    default: 
      super.faultCause.copyFromStr(KitConst.str35);
      super.faultCause.concat(Sys_n.intStr(fault, Sys.context));
    }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
  }
  
  /**
   * Fills the caller's buffer instead of faultCause and fires no change event. Codes 33 to 45 map
   * to str107 to str119. 0 gives str5, and any other value gives str35 plus the number.
   */
  public void setWriteFault(Buf faultStr, int fault)
  {
    switch (fault - 33)
    {
    case 0: 
      faultStr.copyFromStr(KitConst.str107);
      break;
    case 1: 
      faultStr.copyFromStr(KitConst.str108);
      break;
    case 2: 
      faultStr.copyFromStr(KitConst.str109);
      break;
    case 3: 
      faultStr.copyFromStr(KitConst.str110);
      break;
    case 4: 
      faultStr.copyFromStr(KitConst.str111);
      break;
    case 5: 
      faultStr.copyFromStr(KitConst.str112);
      break;
    case 6: 
      faultStr.copyFromStr(KitConst.str113);
      break;
    case 7: 
      faultStr.copyFromStr(KitConst.str114);
      break;
    case 8: 
      faultStr.copyFromStr(KitConst.str115);
      break;
    case 9: 
      faultStr.copyFromStr(KitConst.str116);
      break;
    case 10: 
      faultStr.copyFromStr(KitConst.str117);
      break;
    case 11: 
      faultStr.copyFromStr(KitConst.str118);
      break;
    case 12: 
      faultStr.copyFromStr(KitConst.str119);
      break;
    default: 
      if (fault == 0) {
        faultStr.copyFromStr(KitConst.str5);
      } else {
        faultStr.copyFromStr(KitConst.str35);
        faultStr.concat(Sys_n.intStr(fault, Sys.context));
      }
    }
  }
  
  /**
   * Returns 1 when the point is disabled, has no object id, has no native index or has a nonzero
   * status. Because status counts, a point that is down or faulted also skips updatePoint.
   */
  public byte isConfigFault()
  {
    byte okFlag = 0;
    if (super.enable == 0) {
      okFlag = 1;
    } else if (this.objectId == -1) {
      okFlag = 1;
    } else if (super.index == -1) {
      okFlag = 1;
    } else if (super.status != 0) {
      okFlag = 1;
    }
    return okFlag;
  }
  
  public void setFaultState(byte fault)
  {
    if (fault != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    } else {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    }
  }
  
  public void setDisabled(byte disabled)
  {
    if (disabled != 0) {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
    } else {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    }
  }
  
  /**
   * Coming back up sets bIsFirstTime when write-on-up is enabled for both the network and the
   * subclass. isParentOk runs first, so getNetwork() is not null at that point.
   */
  public void setDown(byte down)
  {
    if (down != 0)
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
    }
    else
    {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      if ((isParentOk() != 0) && 
        (getNetwork().writeOnUp != 0) && (isEnableWriteOnUp() != 0)) {
        this.bIsFirstTime = 1;
      }
    }
  }
  
  public byte isEnableMaxWrite()
  {
    return 0;
  }
  
  public byte isEnableWriteOnUp()
  {
    return 0;
  }
  
  public byte isEnableWriteOnStart()
  {
    return 0;
  }
  
  /**
   * Defaults after the base init: object id -1 (unset), a 64-byte point name and a 10-char
   * lastNullLvl both set to str5. Status is checked every 5 and values every 1 timer unit, with 3
   * down checks before status 1. Both queues are initialised, and all state flags and timers start
   * at 0.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typeBACnetClientPoint;
    this.objectId = -1;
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
    this.maxDownCount = 3;
    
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
    
    this.isForceWriteDefault = 0;
    this.forceWriteDelay = 0L;
  }
}
