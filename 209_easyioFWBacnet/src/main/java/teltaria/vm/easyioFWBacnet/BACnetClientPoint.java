/*
 * Abstract base for a BACnet client point that is driven tick by tick and talks to the native
 * BACnetClient layer. Each execute call first runs a start-up branch until pointStarted is 1: it
 * finds the nearest network and device ancestors, registers the point, enables it natively and may
 * schedule a forced write. After that, execute calls updateStatus every checkStateTimeout seconds
 * and updatePoint every updateTime seconds. updatePoint reads the value and read status, and the
 * changed hooks turn slot edits into native enable calls or queued priority writes. The net and
 * dev references are cached across these methods, and the status slot and faultCause text record
 * each outcome.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Subclasses must supply getPropDataType and normally override the no-op hooks. The base defaults
 * make a point non-writable and make updatePresentValue return -1, so an unextended point reports
 * fault -9 on every poll.
 */
public abstract class BACnetClientPoint extends FwPoint{

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////
  
  public BACnetClientNETwork net;
  
  /**
   * Cached nearest device ancestor. isParentOk and updateStatus fill it lazily, and execute
   * re-resolves it on each start-up attempt.
   */
  public BACnetClientDevices dev;
  
  /**
   * Set to 1 by _iInit, and by setDown on recovery when both network and point allow write-on-up.
   */
  public byte bIsFirstTime;
////////////////////////////////////////////////////////////////
// Faults
////////////////////////////////////////////////////////////////
  
  public byte fault;

  /**
   * 0 while start-up is pending, so execute keeps retrying the start-up branch. It becomes 1 after
   * registration, and also after a device with index -1, so later ticks go through updateStatus
   * instead.
   */
  public byte pointStarted;

  public byte pointStartComplete;

  /**
   * Tick of the last updateStatus run. checkStateTimeout is in seconds (default 5) and is scaled
   * by 1000000000 to compare with tick differences.
   */
  public long checkStateCounter;
  public long checkStateTimeout;

  /**
   * Tick of the last updatePoint attempt. It is compared against updateTime, not updateTimeout.
   */
  public long updateCounter;
  public long updateTimeout;
  
/**
 * Asks the next updatePoint to call forceWrite. It is raised at start-up, for write-on-start or
 * device maxWriteTime, and when status returns to 0, for write-on-up.
 */
public byte isForceWrite;

/**
 * Status value last seen by changed, so that only a real transition into status 0 triggers
 * write-on-up.
 */
public int lastStatus;

/**
 * Consecutive updateStatus checks that found the device status at 1. It is reset by an ok or
 * faulted device.
 */
public int downCount;

/**
 * downCount must equal this (default 3) before status becomes 1. At a 5 s check period that is
 * about 15 s of device outage.
 */
public int maxDownCount;

/**
 * 10-character string, initialised from KitConst.str5 in _iInit.
 */
public StrRef lastNullLvl = StrRef.make(10);
  
/**
 * Priority levels 1..16 pushed by writeIn, each with its forced-write flag.
 */
public queueStack queue = new queueStack();

/**
 * Set to the current tick by start.
 */
public long lastWriteTime;

public int minWriteTime;

public static int WR_STATE_OK;
public static int WR_STATE_MINWRTIME;
public static int WR_STATE_NATIVEWR;

/**
 * Second queue, initialised in _iInit alongside queue.
 */
public queueStack writeQueue = new queueStack();

/**
 * Tick recorded by start; execute sets writeDlyDone 30 seconds after it.
 */
public long writeDly;

/**
 * Starts at 0 from _iInit.
 */
public int writeMachine;
public static int WR_MACHINE_IDLE;
public static int WR_MACHINE_CHKQUEUE;
public static int WR_MACHINE_WRITEQUEUE;

public int chkqueueHighPrio;

public int lastHighPrio;

public byte isForceWriteDefault;

public long forceWriteDelay;

/**
 * Seconds to wait before the next poll. start sets it to updateInterval so the first poll waits a
 * full interval; after each poll execute sets it to 1. Example: with updateInterval 5, the first
 * poll comes 5 s after start-up completes, then one every second.
 */
public int updateTime;
  
////////////////////////////////////////////////////////////////
// Object Specific 
////////////////////////////////////////////////////////////////

public int objectId;

/**
 * 64-byte buffer filled from BACnetClient.params_client.s0 after a successful read status.
 */
public Buf pointName = new Buf();

public int updateInterval;
/**
 * 0 until 30 s after start, then 1 for good.
 */
public byte writeDlyDone;
public static int writeDlyTime;
  
/**
 * Walks up the parent chain, looking each parent id up through its low 16 bits. It returns the
 * first component whose type is a BACnetClientNETwork, or null after passing the root.
 */
public BACnetClientNETwork getNetwork(){

    for(Component p = Sys.app.lookup(parent & 0xffff); p != null; p = Sys.app.lookup(p.parent & 0xffff))
        if (p.type.is(KitConst.typeBACnetClientNETwork) != 0)
            return (BACnetClientNETwork)p;
    return null;
}

/**
 * Same parent walk as getNetwork, matching the BACnetClientDevices type instead.
 */
public BACnetClientDevices getDevice(){

    for(Component p = Sys.app.lookup(parent & 0xffff); p != null; p = Sys.app.lookup(p.parent & 0xffff))
        if (p.type.is(KitConst.typeBACnetClientDevices) != 0)
            return (BACnetClientDevices)p;
    return null;
}

/**
 * Resolves net and dev only when they are still null. It returns 1 only if both exist, the
 * network's shareMemLoaded is nonzero and the device has a registered index (not -1).
 */
public byte isParentOk(){

    if (net == null) net = getNetwork();
    if (dev == null) dev = getDevice();
    
    if (net == null || dev == null ||
        net.shareMemLoaded == 0 || ((FwDevice) dev).index == -1) {

      return 0;
    }
    else return 1;
}

/**
 * Stamps the check, write and writeDly timers with the current tick, so each period is measured
 * from start.
 */
public void start(){

  super.start();
  
  checkStateCounter = Sys_n.ticks(Sys.context);
  lastWriteTime = Sys_n.ticks(Sys.context);
  writeDly = Sys_n.ticks(Sys.context);
  updateTime = updateInterval;
}

/**
 * Only a registered point (index != -1) is disabled natively, with zero object id and type, and
 * then unregistered before the base stop. In this class index gets a registered value only in
 * execute, after dev is resolved, so dev is set here.
 */
public void stop(){

    if (super.index != -1) {
      
      BACnetClient.enablePoint(0, 
              ((FwDevice) dev).index, 
              super.index, 
              0, 
              0, 
              (byte)0, 
              getPropTypeID(), 
              getPropDataType());
      
      BACnetClient.unregisterPoint(((FwDevice) dev).index, super.index);
    }
    
    super.stop();
}

public void execute(){

    if (pointStarted != 1)
    {
        
        // The network is looked up again on every start-up attempt, not taken from the cache.
        net = (BACnetClientNETwork)getNetwork();
        if (net == null)
        {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultStr(-3);
            return;
        }
        
        // While the network has not started, nothing happens and pointStarted stays 0, so the
        // whole branch repeats on the next tick.
        if (net.networkStarted != 0)
        {
            if (net.shareMemLoaded != 1) 
            {
                 
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
                setFaultStr(-4);
                // Starting is not marked done on this fault, so the next execute retries the
                // start-up once the shared memory is loaded.
                pointStarted = 0;
                
                checkStateCounter = Sys_n.ticks(Sys.context);
                updateCounter = Sys_n.ticks(Sys.context);
                return;
            }
        
            // The device is resolved only after shared memory is confirmed loaded.
            dev = (BACnetClientDevices)getDevice();
              
            if (dev == null)
            {
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
                setFaultStr(-5);
                return;
            }
            
            // An unstarted device likewise leaves pointStarted at 0 for a retry.
            if (dev.deviceStarted != 0)
            {
            
                // The device has no native index, so registration is skipped and start-up is
                // marked done anyway. updateStatus then reports fault -1 for as long as the device
                // index stays -1.
                if (((FwDevice) dev).index == -1) {
                    
                    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
                    setFaultStr(-1);
                
                    pointStarted = 1;
                
                    checkStateCounter = Sys_n.ticks(Sys.context);
                    updateCounter = Sys_n.ticks(Sys.context);
                    return;
                }
            
                // registerPoint's result is stored in the index slot, and -1 means registration
                // failed (fault -7).
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, BACnetClient.registerPoint(((FwDevice) dev).index));
            
                if (super.index == -1) {
                
                    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
                    setFaultStr(-7);
                }
                else {
                    // An objectId of -1 means no BACnet object is configured, which gives fault -6
                    // with the point registered but not enabled.
                    if (objectId != -1) {
        
                        if (super.enable != 0) {
        
                            // Inside this branch enable is nonzero, so the first argument is
                            // always 1.
                            BACnetClient.enablePoint(super.enable != 0 ? 1 : 0, 
                                                    ((FwDevice) dev).index,
                                                    super.index,
                                                    objectId,
                                                    getBacPointType(),
                                                    isEnableMaxWrite(),
                                                    getPropTypeID(),
                                                    getPropDataType());
        
                            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
                            setFaultStr(0);
                        }
                        else {
                    
                            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
                            setFaultStr(0);
                        }
                    }
                    else {
                
                        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
                        setFaultStr(-6);
                    }
                
                    // A forced write is scheduled when the network's writeOnStart and the point's
                    // own flag are both set, or when the device has a positive maxWriteTime. A
                    // point that is not writable never gets one.
                    if ((net.writeOnStart != 0 && isEnableWriteOnStart() != 0) || dev.maxWriteTime > 0) {
                        if (isWritable() != 0) {
                    
                            isForceWrite = 1;
                            forceWriteDelay = Sys_n.ticks(Sys.context);
                        }
                    }
                }
            
                // Resetting both timers here makes the first status check and the first poll wait
                // their full periods after start-up.
                checkStateCounter = Sys_n.ticks(Sys.context);
                updateCounter = Sys_n.ticks(Sys.context);
            
                pointStarted = 1;
            }
        }
    }
    else
    {
        // Example: with checkStateTimeout 5, updateStatus runs once the tick difference reaches
        // 5000000000.
        if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L) {

            updateStatus();
            checkStateCounter = Sys_n.ticks(Sys.context);
        }
  
        if (Sys_n.ticks(Sys.context) - updateCounter >= updateTime * 1000000000L)
        {
            // The timer restarts even when status is not 0 and no poll happens.
            if (super.status == 0) updatePoint();
        
            updateCounter = Sys_n.ticks(Sys.context);
            updateTime = 1;
        }
    }
    
    // Marks the 30-second window after start as elapsed.
    if(Sys_n.ticks(Sys.context) - writeDly > 30 * 1000000000L) writeDlyDone = 1;
  return;
}

/**
 * Dispatches on slot name by reference equality against KitConst StrRef constants. The first
 * matching branch returns, except for the KitConst.str123 branch.
 */
public void changed(Slot slot){

    super.changed(slot);
    
    // Acts only when status differs from lastStatus. A transition to 0 with a sound configuration
    // and parents schedules a forced write if the network's writeOnUp and the point's write-on-up
    // are both enabled and the point is writable.
    if (slot.name == KitConst.str35)
    {
        if (lastStatus != super.status) 
        {
            if (super.status == 0)
            {
                if (isConfigFault() != 1 && isParentOk() != 0) 
                {
                    if (net.writeOnUp != 0 && isEnableWriteOnUp() != 0)
                    {
                        if (isWritable() != 0)
                        {
                            isForceWrite = 1;
                            forceWriteDelay = Sys_n.ticks(Sys.context);
                        }
                    }
                    
                }
            }
        
            lastStatus = super.status;
        
            return;
        }
        
        return;
    }
    
    // Re-sends the enable state and object configuration to the native layer, provided parents,
    // index and objectId are all valid.
    if (slot.name == KitConst.str121)
    {
        if (isParentOk() != 0 && super.index != -1 && objectId != -1)
        {
            BACnetClient.enablePoint(super.enable != 0 ? 1 : 0, 
                    ((FwDevice) dev).index, 
                    super.index,
                    objectId, 
                    getBacPointType(), 
                    isEnableMaxWrite(),
                    getPropTypeID(),
                    getPropDataType());
           
        }
        
        return;
    }

    // Both names re-send the native configuration in the same way. Only KitConst.str37 also calls
    // resetInOut.
    if (slot.name == KitConst.str37 || slot.name == KitConst.str26)
    {
        if (isParentOk() != 0 && super.index != -1 && objectId != -1)
        {
            BACnetClient.enablePoint(super.enable != 0 ? 1 : 0, 
                ((FwDevice) dev).index, 
                super.index, 
                objectId, 
                getBacPointType(), 
                isEnableMaxWrite(), 
                getPropTypeID(), 
                getPropDataType());
        }
    
        if (slot.name == KitConst.str37)
        {
            resetInOut();
        }

        return;
    }
    
    // Any name starting with KitConst.str8, other than KitConst.str122, is passed to writeIn as a
    // non-forced write. This happens only while the point is ok, registered, configured and
    // writable.
    if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
    {
        if (slot.name == KitConst.str122) return;
        
        if (isParentOk() != 0 && super.index != -1 && objectId != -1 && super.status == 0 && isWritable() != 0)
        {
            writeIn(slot.name, (byte)0);
        }
        
        return;
    }
    
    // Only sets the flag; updatePoint calls forceWriteDefault while it is nonzero.
    if (slot.name == KitConst.str123)
    {
        isForceWriteDefault = 1;
    }
    
}

/**
 * Checks conditions in dependency order: service, network, shared memory, device, device index,
 * point index, enable, objectId, device status. The first failure sets its status and fault code
 * and returns, so only one cause is ever shown.
 */
public void updateStatus(){

  if (Sys.app.lookupService(KitConst.typeBACnetService) == null) 
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-2);
      return;
  }
  
  if (net == null) net = (BACnetClientNETwork)getNetwork();
  if (net == null) 
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-3);
      return;
  }
  
  // Also sets the point's index slot to -1, so stop will skip native unregistering and
  // isConfigFault reports a fault.
  if (net.shareMemLoaded != 1)
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, -1);
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-4);
      return;
  }
    
  if (dev == null) dev = (BACnetClientDevices)getDevice();
  if (dev == null) 
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-5);
      return;
  }
  
  if (((FwDevice) dev).index == -1) 
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-1);
      return;
  }
  
  if (super.index == -1) 
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-7);
      return;
  }
  
  // A disabled point gets status 3 with the fault text cleared, and objectId is not checked.
  if (super.enable != 1) 
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultStr(0);
      return;
  }
  
  if (objectId <= -1)
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-6);
      return;
  }
  
  // While the device reports status 1, the point stays at its old status until the third
  // consecutive check, when downCount equals maxDownCount (3). Further down checks increment past
  // 3 without setting the status again.
  if (((FwDevice) dev).status == 1)
  {
      downCount++;
      if (downCount == maxDownCount) setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
      setFaultStr(0);
      return;
  }
  
  // A faulted device (status 2) faults the point at once with -8 and clears the down count.
  if (((FwDevice) dev).status == 2)
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-8);
      downCount = 0;
      return;
  }
  
  setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
  downCount = 0;
  
}

/**
 * Runs in order: default write, pending forced write, present value read, read status, and, only
 * when the read status is good, the point name, then the write status. updateReadStatus and
 * updatePointName inspect BACnetClient.params_client after updatePresentValue returns.
 */
public void updatePoint(){

  // isConfigFault already rejects disabled, unregistered, unconfigured or non-ok points.
  // isParentOk additionally re-checks the network and device.
  if (isConfigFault() == 1 || isParentOk() == 0 || super.status != 0) return;
    
  if (isForceWriteDefault != 0) forceWriteDefault();
  
  // The request is cleared whether or not forceWrite ran, so a request made while the point is not
  // writable is dropped rather than retried.
  if (isForceWrite != 0) 
  {
      if (super.status == 0 && isWritable() != 0)
      {
          forceWrite();
          isForceWrite = 0;
      }
      else
      {
          isForceWrite = 0;
      } 
  }
  
  // -1 is the base default, so a subclass must override updatePresentValue to avoid fault -9.
  if (updatePresentValue() == -1)
  {
      setFaultStr(-9);
      return;
  }
  
  if (updateReadStatus() != 0)
  { 
      updatePointName();
  }
  
  updateWriteStatus();
}

public void forceWriteDefault(){

}

/**
 * Bit 0 of params_client.i3 signals a read error. Its code is the low byte of i4, and 0 is
 * returned so the point name is not refreshed. Example: i4 = 0x0121 gives 0x21 = 33, which maps to
 * KitConst.str132. Otherwise the fault text is cleared and 1 is returned.
 */
public byte updateReadStatus(){

  if ((BACnetClient.params_client.i3 & 1) == 1)
  {
      
      setReadFault(BACnetClient.params_client.i4 & 0xff);   
      
      return 0;
  }
  
  setFaultStr(0);
  return 1;
}

/**
 * The buffer is filled in place, so changed is signalled explicitly for the pointName slot.
 */
public void updatePointName(){

  pointName.copyFromStr(BACnetClient.params_client.s0);
  changed(KitConst.slotBACnetClientPoint_pointName); 
}

public void updateWriteStatus(){

  return;
}

public int getBacPointType(){ return -1;}

public int updatePresentValue(){ return -1;}

/**
 * Queues all 16 levels as forced writes, in order from 1 to 16.
 */
public void forceWrite(){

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
  writeIn(KitConst.str24, (byte)1);

}

// Queues a write for the priority level (1..16) that matches the given input slot name.
public void writeIn(StrRef in, byte isForcedWrite){

  // Matching is by reference, so the argument must be the same KitConst constant as the slot name.
  // Any other name queues nothing.
  if (in == KitConst.str9)
  {
      queue.push(1, isForcedWrite);
  }
  else if (in == KitConst.str10)
  {
      queue.push(2, isForcedWrite);
  }
  else if (in == KitConst.str11)
  {
      queue.push(3, isForcedWrite);
  }
  else if (in == KitConst.str12)
  {
      queue.push(4, isForcedWrite);
  }
  else if (in == KitConst.str13)
  {
      queue.push(5, isForcedWrite);
  }
  else if (in == KitConst.str14)
  {
      queue.push(6, isForcedWrite);
  }
  else if (in == KitConst.str15)
  {
      queue.push(7, isForcedWrite);
  }
  else if (in == KitConst.str16)
  {
      queue.push(8, isForcedWrite);
  }
  else if (in == KitConst.str17)
  {
      queue.push(9, isForcedWrite);
  }
  else if (in == KitConst.str18)
  {
      queue.push(10, isForcedWrite);
  }
  else if (in == KitConst.str19)
  {
      queue.push(11, isForcedWrite);
  }
  else if (in == KitConst.str20)
  {
      queue.push(12, isForcedWrite);
  }
  else if (in == KitConst.str21)
  {
      queue.push(13, isForcedWrite);
  }
  else if (in == KitConst.str22)
  {
      queue.push(14, isForcedWrite);
  }
  else if (in == KitConst.str23)
  {
      queue.push(15, isForcedWrite);
  }
  else if (in == KitConst.str24)
  {
      queue.push(16, isForcedWrite);
  }


}

/**
 * Base hooks do nothing: writeInNative returns 0, getHighestPriority returns 0, and the other
 * three ignore their arguments.
 */
public byte writeInNative(int priority, byte isForcedWrite){

  return 0;
}

public int getHighestPriority(){

  return 0;
}

public void writeInNativeNull(int priority){

}

public void writeHighPriority(StrRef lvl){

}

public void resetInOut(){

}

/**
 * Default 0 blocks every forced and slot-triggered write in this class.
 */
public byte isWritable(){ return 0; }

// Maps a point state code (0 = ok, negative = fault) to the fault cause text.
public void setFaultStr(int errorNumber){

  boolean inputHandled = false;
  
  switch (errorNumber)
  {
      case 0: { super.faultCause.copyFromStr(KitConst.str5); inputHandled = true; break; }
      case -2: { super.faultCause.copyFromStr(KitConst.str1); inputHandled = true; break; }
      case -3: { super.faultCause.copyFromStr(KitConst.str125); inputHandled = true; break; }
      case -4: { super.faultCause.copyFromStr(KitConst.str126); inputHandled = true; break; }
      case -5: { super.faultCause.copyFromStr(KitConst.str127); inputHandled = true; break; }
      case -8: { super.faultCause.copyFromStr(KitConst.str130); inputHandled = true; break; }
      case -1: { super.faultCause.copyFromStr(KitConst.str124); inputHandled = true; break; }
      case -7: { super.faultCause.copyFromStr(KitConst.str128); inputHandled = true; break; }
      case -6: { super.faultCause.copyFromStr(KitConst.str129); inputHandled = true; break; }
      case -9: { super.faultCause.copyFromStr(KitConst.str131); inputHandled = true; break; }
  }
  
  // An unmapped code produces KitConst.str54 followed by the number in decimal. Example: -10 gives
  // str54 plus "-10".
  if (!inputHandled)
  {
      super.faultCause.copyFromStr(KitConst.str54);
      super.faultCause.concat(Sys_n.intStr(errorNumber, Sys.context));
  }
  
  // faultCause is edited in place, so the slot change must be signalled explicitly.
  changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
}

/**
 * Maps native read error codes 33..38 to fault texts. Other codes get KitConst.str54 plus the
 * number, as in setFaultStr.
 */
public void setReadFault(int errorNumber){
  
  boolean inputHandled = false;
  
  switch (errorNumber)
  {
      case 33: { super.faultCause.copyFromStr(KitConst.str132); inputHandled = true; break; }
      case 34: { super.faultCause.copyFromStr(KitConst.str133); inputHandled = true; break; }
      case 35: { super.faultCause.copyFromStr(KitConst.str134); inputHandled = true; break; }
      case 36: { super.faultCause.copyFromStr(KitConst.str135); inputHandled = true; break; }
      case 37: { super.faultCause.copyFromStr(KitConst.str136); inputHandled = true; break; }
      case 38: { super.faultCause.copyFromStr(KitConst.str137); inputHandled = true; break; }
  }
  
  if (!inputHandled)
  {
      super.faultCause.copyFromStr(KitConst.str54);
      super.faultCause.concat(Sys_n.intStr(errorNumber, Sys.context));
  }
  
  changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
}

/**
 * Covers codes 33..45 and 0 into a buffer supplied by the caller. Unlike setReadFault it does not
 * call changed, so notifying is left to the caller.
 */
public void setWriteFault(Buf faultCause, int errorNumber){
  
  boolean inputHandled = false;
  
  switch (errorNumber)
  {
      case 33: { faultCause.copyFromStr(KitConst.str132); inputHandled = true; break; }
      case 34: { faultCause.copyFromStr(KitConst.str133); inputHandled = true; break; }
      case 35: { faultCause.copyFromStr(KitConst.str134); inputHandled = true; break; }
      case 36: { faultCause.copyFromStr(KitConst.str135); inputHandled = true; break; }
      case 37: { faultCause.copyFromStr(KitConst.str136); inputHandled = true; break; }
      case 38: { faultCause.copyFromStr(KitConst.str137); inputHandled = true; break; }
      case 39: { faultCause.copyFromStr(KitConst.str138); inputHandled = true; break; }
      case 40: { faultCause.copyFromStr(KitConst.str139); inputHandled = true; break; }
      case 41: { faultCause.copyFromStr(KitConst.str140); inputHandled = true; break; }
      case 42: { faultCause.copyFromStr(KitConst.str141); inputHandled = true; break; }
      case 43: { faultCause.copyFromStr(KitConst.str142); inputHandled = true; break; }
      case 44: { faultCause.copyFromStr(KitConst.str143); inputHandled = true; break; }
      case 45: { faultCause.copyFromStr(KitConst.str144); inputHandled = true; break; }
      case 0: { faultCause.copyFromStr(KitConst.str5); inputHandled = true; break; }
  }
  
  if (!inputHandled)
  {
      faultCause.copyFromStr(KitConst.str54);
      faultCause.concat(Sys_n.intStr(errorNumber, Sys.context));
  }
}

/**
 * Returns 1 at the first failing condition. Because status != 0 is included, a down or disabled
 * point also counts as a configuration fault for updatePoint and changed.
 */
public byte isConfigFault(){

  if (super.enable != 1) return 1;
  
  if (objectId == -1) return 1;
  
  if (super.index == -1) return 1;
  
  if (super.status != 0) return 1;
  
  return 0;
}

/**
 * Status 2 when the argument is nonzero, otherwise 0.
 */
public void setFaultState(byte enable)
{ 
  if (enable != 0)
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2); 
  }
  else
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0); 
  }
}

/**
 * Status 3 when the argument is nonzero, otherwise 0.
 */
public void setDisabled(byte enable)
{
  if (enable != 0)
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3); 
  }
  else
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      
  }
}

/**
 * Clearing down sets status 0 and, if parents are ok and both network and point allow write-on-up,
 * sets bIsFirstTime. Since isParentOk has just passed, getNetwork finds the network here.
 */
public void setDown(byte enable)
{
  if (enable != 0)
  {
    setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
  }
  else
  {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      
      if (isParentOk() != 0)
      {
          if (getNetwork().writeOnUp != 0 && isEnableWriteOnUp() != 0)
          {
              bIsFirstTime = 1;
          }
      }
  }
  
}

public byte isEnableMaxWrite() { return 0; }

public byte isEnableWriteOnUp() { return 0; }

public byte isEnableWriteOnStart() { return 0; }


/**
 * Resets a slot according to the low byte of its type id. For slot names starting with
 * KitConst.str8, a bool gets 2 instead of 0 and a float gets NaN instead of 0.0. A buf slot is
 * cleared in place, and other type ids are left unchanged.
 */
public void setToDefault(Slot slot){

    int typeId = slot.type.id & 0xff;
    
    switch(typeId)
    {
        case 1: // bool
            if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
            {
                setBool(slot, (byte)2);   
            }
            else
            {
                setBool(slot, (byte)0);
            }
            break;
            
        case 2: // byte
        case 3: // short
        case 4: /* int */   setInt(slot, 0);    break;
        case 5: /* long */  setLong(slot, 0L);  break;
        case 6: // float
            if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
            {
                setFloat(slot, Float.NaN);
            }
            else
            {
                setFloat(slot, 0.0f);
            }
            break;  
        case 7: /* double */ setDouble(slot, 0.0);  break;
        case 8: // buf
        {
            Buf bo = (Buf)Component_n.getBuf(this, slot, Sys.context);
            bo.clear();
            break;
        }
        
    }
    
}

/**
 * Default property type id, passed to every enablePoint call. Subclasses may override it.
 */
public int getPropTypeID(){ return 85;}

public abstract int getPropDataType();

/**
 * Sets the defaults the timers and checks rely on: objectId -1 (unconfigured), updateInterval 5,
 * check timeout 5 s and maxDownCount 3. updateTime starts at 1 and is replaced by updateInterval
 * in start.
 */
public void _iInit() {
    super._iInit();
    type = KitConst.typeBACnetClientPoint;
    objectId = -1;
    pointName._iInit(64);
    pointName.copyFromStr(KitConst.str5);
    updateInterval = 5;
    writeDlyDone = 0;
    bIsFirstTime = 1;
    fault = 0;
    pointStarted = 0;
    pointStartComplete = 0;
    checkStateCounter = 0l;
    checkStateTimeout = 5L;
    updateCounter = 0l;
    updateTimeout = 5L;
    isForceWrite = 0;
    lastStatus = 0;
    downCount = 0;
    maxDownCount = 3;
    Str_n._iInit(lastNullLvl, 10, Sys.context);
    Str_n.copyFromStr(lastNullLvl, KitConst.str5, 10, Sys.context);
    queue._iInit();
    lastWriteTime = 0l;
    minWriteTime = 0;
    writeQueue._iInit();
    writeDly = 0l;
    writeMachine = 0;
    chkqueueHighPrio = 0;
    lastHighPrio = 0;
    isForceWriteDefault = 0;
    forceWriteDelay = 0l;
    updateTime = 1;
}


public static int OBJECT_TYPE_AI;
public static int OBJECT_TYPE_AO;
public static int OBJECT_TYPE_AV;
public static int OBJECT_TYPE_BI;
public static int OBJECT_TYPE_BO;
public static int OBJECT_TYPE_BV;
public static int OBJECT_TYPE_DEVICE;
public static int OBJECT_TYPE_LOOP;
public static int OBJECT_TYPE_MSI;
public static int OBJECT_TYPE_MSO;
public static int OBJECT_TYPE_MSV;
public static int OBJECT_TYPE_IV;


public static int BACCL_REQWR;

public static int BACCL_RPERROR;
public static int BACCL_WPERROR;
public static int BACCL_WRREPLY;
public static int BACCL_RDREPLY;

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

}
