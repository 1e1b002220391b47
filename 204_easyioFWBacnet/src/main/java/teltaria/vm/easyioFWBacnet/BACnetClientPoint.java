/*
 * A point component that links one remote object to the native BACnetClient layer through its
 * nearest network and device ancestors. On each execute it first waits for both ancestors to
 * start, then registers a native point slot and enables it. After that it runs updateStatus every
 * checkStateTimeout seconds and updatePoint every updateTimeout seconds. Changes to prefixed slots
 * become priority numbers 1 to 16 on queue. Subclasses supply the object type, value reading,
 * writability and write options; the defaults here return -1 or 0, so those paths stay idle.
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

public class BACnetClientPoint extends FwPoint
{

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
   * Walks up the parent chain and returns the first ancestor whose type is
   * typeBACnetClientNETwork, or null once a lookup finds no component. The parent field is masked
   * to its low 16 bits before each lookup, so only that part is used as the component id.
   */
  public BACnetClientNETwork getNetwork()
  {
    Component c = Sys.app.lookup(this.parent & 0xffff);
    
    boolean _isNonNull = c != null;
    
    while (_isNonNull) 
    {
      if (c.type.is(KitConst.typeBACnetClientNETwork) != 0)
        return (BACnetClientNETwork)c;
      
      c = Sys.app.lookup(c.parent & 0xffff);
      _isNonNull = c != null;
    }
    
    return null;
  }
  
  /**
   * Same walk as getNetwork, but it stops at the first ancestor of type typeBACnetClientDevices.
   */
  public BACnetClientDevices getDevice()
  {
    Component c = Sys.app.lookup(this.parent & 0xffff);
    
    boolean _isNonNull = c != null;
    
    while (_isNonNull)
    {
      if (c.type.is(KitConst.typeBACnetClientDevices) != 0)
        return (BACnetClientDevices) c;
      
      c = Sys.app.lookup(c.parent & 0xffff);
      _isNonNull = c != null;
    }
    
    return null;
  }
  
  /**
   * Looks up net and dev only while they are still null, so later calls reuse the cached
   * references. Returns 1 only when both exist, the network has shareMemLoaded set and the device
   * holds a native index other than -1. Callers that test this first can then read net and dev
   * without a null check.
   */
  public byte isParentOk()
  {

    if (this.net == null)
    {
      this.net = (BACnetClientNETwork)getNetwork();
    
    }
    if (this.dev == null)
    {

      this.dev = (BACnetClientDevices)getDevice();
    
    }
    
    if ((this.net != null) && (this.dev != null) &&
      (this.net.shareMemLoaded != 0) && (((FwDevice) this.dev).index != -1))
    {
      return 1;
    }
    return 0;
  }

  
  public static int writeDlyTime;
  /**
   * Cached ancestors, filled by isParentOk, execute and updateStatus.
   */
  public BACnetClientNETwork net;
  public BACnetClientDevices dev;
  
  /**
   * Sets all three timers to the current tick, so the first status check comes a full
   * checkStateTimeout after start and the 30 second write delay counts from here.
   */
  public void start()
  {
    super.start();
    

    this.checkStateCounter = Sys_n.ticks(Sys.context);
    
    this.lastWriteTime = Sys_n.ticks(Sys.context);
    
    this.writeDly = Sys_n.ticks(Sys.context);
  }
  
  /**
   * Releases the native slot only if one was registered. It disables the slot with zeroed fields
   * first and then unregisters it. The index is set from registerPoint only after dev is found, so
   * dev is non-null here.
   */
  public void stop()
  {
    if (this.index != -1)
    {
      BACnetClient.enablePoint(0, ((FwDevice) this.dev).index, this.index, 0, 0, (byte) 0);
      BACnetClient.unregisterPoint(((FwDevice) this.dev).index, this.index);
    }

    super.stop();
  }
  
  /**
   * Runs startup until pointStarted is 1, then switches to periodic status and value polling.
   */
  public void execute()
  {
    if (this.pointStarted != 1)
    {
      this.net = ((BACnetClientNETwork)getNetwork());
      // With no network ancestor the point reports fault -3 but stays unstarted, so startup is
      // tried again on the next execute.
      boolean _isNonNull = this.net == null;
      
      if (_isNonNull)
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
        setFaultStr(-3);
        
        return;
      }
      
      // While the network has not started, nothing is done and startup waits for a later cycle.
      if (this.net.networkStarted != 0)
      {
        boolean _isNot = this.net.shareMemLoaded != 1;
        
        // Marks the point started anyway, so the periodic updateStatus takes over and reports the
        // shared-memory state from then on.
        if (_isNot)
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
          setFaultStr(-4);
          
          this.pointStarted = 1;
          
          this.checkStateCounter = Sys_n.ticks(Sys.context);
          this.updateCounter = Sys_n.ticks(Sys.context);
          
          return;
        }
        
        this.dev = ((BACnetClientDevices)getDevice());
        

        // A missing device keeps the point unstarted, like a missing network.
        boolean _isNull2 = this.dev == null;
        
        if (_isNull2)
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
          setFaultStr(-5);
    
          return;
        }
        
        if (this.dev.deviceStarted != 0)
        {

          // The device has no native index, so no point can be registered under it; updateStatus
          // keeps reporting -1 until it has one.
          boolean _isNotArray = ((BACnetClientDevices) this.dev).index == -1;
          
          if (_isNotArray)
          {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultStr(-1);
            

            this.pointStarted = 1;
            
            this.checkStateCounter = Sys_n.ticks(Sys.context);
            this.updateCounter = Sys_n.ticks(Sys.context);
            
            return;
          }
          
          // setInt on the index slot also updates this.index, which is read right after.
          // registerPoint returns -1 when no slot could be taken.
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index,
            BACnetClient.registerPoint(((FwDevice) this.dev).index));
          

          // With index -1 the point is still marked started; updateStatus then sees -7 and clears
          // pointStarted, so registration is retried.
          boolean _isNotArrayIndex2 = this.index == -1;
          
          if (_isNotArrayIndex2)
          {
              setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
              setFaultStr(-7);
          }
          else
          {
            // An objectId of -1 means no object is configured, so the native slot is registered
            // but never enabled.
            boolean _isNotArray2 = this.objectId == -1;
            
            if (_isNotArray2)
            {
              setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
              setFaultStr(-6);
            } else if (this.enable != 0)
            {

              // The enable flag is passed as 1 or 0 together with the device index, the slot, the
              // object id, the subclass object type and its max-write option.
              BACnetClient.enablePoint((this.enable != 0 ? 1 : 0), ((FwDevice) this.dev).index, this.index, this.objectId, 
                getBacPointType(), isEnableMaxWrite());
              
              setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
              setFaultStr(0);
            }
            else {
              setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
              setFaultStr(0);
            }
            


            // A first write is scheduled when both the network and the point allow write on start,
            // or when the device has a positive maxWriteTime. In either case the point must be
            // writable. updatePoint sends it on a later cycle.
            if ((((this.net.writeOnStart != 0) && (isEnableWriteOnStart() != 0)) ||
              (((BACnetClientDevices) this.dev).maxWriteTime > 0)) && (isWritable() != 0))
            {
                this.isForceWrite = 1;
                this.forceWriteDelay = Sys_n.ticks(Sys.context);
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
      // timeouts are in seconds, ticks in nanoseconds
      if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L)

      {
          updateStatus();
          this.checkStateCounter = Sys_n.ticks(Sys.context);
        
      }
      




      // Values are only polled while status is 0. The counter is reset even when polling is
      // skipped, so a point that recovers waits one full interval before it polls again.
      if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTimeout * 1000000000L)
      {

        
        if (this.status == 0)
        {
          updatePoint();
        }
        
        this.updateCounter = Sys_n.ticks(Sys.context);
      }
    }
    

    // Once more than 30 seconds have passed since start, writeDlyDone becomes 1; nothing shown
    // here clears it. For example, 30 * 1000000000L is 30000000000 ticks.
    if (Sys_n.ticks(Sys.context) - this.writeDly > 30 * 1000000000L)
    {
      this.writeDlyDone = 1;
    }
  }
  
  /**
   * Slot names are compared by reference, so only the KitConst string references match each
   * branch.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    if (slot.name == KitConst.str44)
    {

      // A write on up is scheduled only when status moves into 0 from another value. isParentOk
      // runs before this.net.writeOnUp is read, so net is non-null at that point. The network
      // flag, the point flag and writability must all be set.
      if ((this.lastStatus != this.status) && 
        (this.status == 0) && (isConfigFault() != 1) && 
        (isParentOk() != 0) && (this.net.writeOnUp != 0)) {
    	  	if (isEnableWriteOnUp() != 0)
	        {
	        
	          
	          if (isWritable() != 0)
	          {
	            
	
	        	  this.isForceWrite = 1;
	              this.forceWriteDelay = Sys_n.ticks(Sys.context);
	          }
	        }
        }
      
      // lastStatus follows every change to this slot, so each move into status 0 is seen only
      // once.
      this.lastStatus = this.status;
    }
    else if (slot.name == KitConst.str45)
    {

      // Changes to these slots send the enable state and object settings to the native slot again,
      // but only when a slot and an object id exist.
      if ((isParentOk() != 0) && (this.index != -1) && (this.objectId != -1))
      {

        BACnetClient.enablePoint((this.enable != 0 ? 1 : 0), ((FwDevice) this.dev).index, this.index, this.objectId, 
          getBacPointType(), isEnableMaxWrite());
      }
    }
    else if ((slot.name == KitConst.str26) || (slot.name == KitConst.str32))
    {

      if ((isParentOk() != 0) && (this.index != -1) && (this.objectId != -1))
      {

        BACnetClient.enablePoint((this.enable != 0 ? 1 : 0), ((FwDevice) this.dev).index, this.index, this.objectId, 
          getBacPointType(), isEnableMaxWrite());
      }
      
      if (slot.name == KitConst.str32)
      {
        resetInOut();
      }
    }
    else if ((Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0) && (slot.name != KitConst.str46))
    {

      // Any other slot whose name starts with KitConst.str8 (except str46) is queued as a normal
      // write with writeHighest 0, but only when the point is registered, has status 0 and is
      // writable.
      if ((isParentOk() != 0) && (this.index != -1) && (this.objectId != -1) && 
        (this.status == 0) && (isWritable() != 0))
      {
        this.writeIn(slot.name, (byte)0);
      }
    }
    else if (slot.name == KitConst.str47)
    {
      // Only sets a flag; updatePoint calls forceWriteDefault on its next pass.
      this.isForceWriteDefault = 1;
    }
  }
  
  /**
   * Checks the chain from service to network, shared memory, device, native index, enable flag and
   * object id in that order. The first failing step sets the status and cause and returns, so only
   * one cause is reported at a time. When every check passes, the device status decides the point
   * status.
   */
  public void updateStatus()
  {

    BACnetService service = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    

    boolean _isNull = service == null;
    
    if (_isNull)
    {


      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-2);
      return;
    }
    
    boolean _isNull2 = this.net == null;
    
    if (_isNull2)
    {
      this.net = ((BACnetClientNETwork)getNetwork());
    }
    

    boolean _isNull3 = this.net == null;
    
    if (_isNull3)
    {

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-3);
      
      return;
    }
    

    boolean _isNotArray = this.net.shareMemLoaded != 1;
    
    if (_isNotArray)
    {
      // The native slot is taken as gone, so the index is cleared as well as the status set.
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, -1);

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-4);
      
      return;
    }
    
    boolean _isNull4 = this.dev == null;
    
    if (_isNull4)
    {
      this.dev = ((BACnetClientDevices)getDevice());
    }
    

    boolean _isNull5 = this.dev == null;
    
    if (_isNull5)
    {
      

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-5);
      
      return;
    }
    

    boolean _isNotArrayIndex = ((BACnetClientDevices) this.dev).index == -1;
    
    if (_isNotArrayIndex)
    {

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-1);
      
      return;
    }
    

    boolean _isNotArrayIndex2 = this.index == -1;
    
    if (_isNotArrayIndex2)
    {

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-7);
      // Parents are ready but no native slot is held, so the next execute runs startup again.
      this.pointStarted = 0;
      
      return;
    }
    

    boolean _isNot = this.enable != 1;
    
    if (_isNot)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultStr(0);
      
      return;
    }
    
    // Unlike startup, which tests for exactly -1, any negative objectId fails here.
    boolean _isNotNegOne = this.objectId > -1 ? false : true;
    
    if (_isNotNegOne)
    {

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-6);
      
      return;
    }
    

    // A down device marks the point down only on the check where downCount reaches maxDownCount
    // exactly. With the defaults of 3 checks 5 seconds apart, the point turns down on the third
    // down check in a row, about 10 seconds after the first.
    if (((FwDevice) this.dev).status == 1)
    {
      this.downCount += 1;
      
      if (this.downCount == this.maxDownCount)
      {
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
      }
      
      setFaultStr(0);

    }
    else if (((FwDevice) this.dev).status == 2)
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
   * Runs only when the point is enabled and registered, its parents are ready and status is 0.
   * Pending default and forced writes run before the value is read.
   */
  public void updatePoint()
  {
    if ((isConfigFault() != 1) && (isParentOk() != 0) && (this.status == 0))
    {
      if (this.isForceWriteDefault != 0)
      {
        forceWriteDefault();
      }
      
      if (this.isForceWrite != 0)
      {

        if ((this.status == 0) && (isWritable() != 0))
        {
          forceWrite();
          this.isForceWrite = 0;
        }
        else
        {
          // The flag is cleared even when the write cannot run, so a forced write is tried at most
          // once per request.
          this.isForceWrite = 0;
        }
      }
      
      // The base updatePresentValue returns -1, so without an override every poll sets cause -9.
      // The read status and point name are refreshed only after a read that does not return -1.
      if (updatePresentValue() == -1)
      {
        setFaultStr(-9);
      }
      else
      {
        if (updateReadStatus() != 0)
        {
          updatePointName();
        }
        
        updateWriteStatus();
      }
    }
  }
  
  public void forceWriteDefault()
  {
    
  }
  
  /**
   * Reads the result from the shared BACnetClient.params_client record. If bit 0 of i3 is set, the
   * low byte of i4 is the error code; for example, i3 = 5 and i4 = 0x0121 give code 0x21 = 33.
   * Returns 1 and clears the cause on success, otherwise 0.
   */
  public byte updateReadStatus()
  {
    int status = teltaria.vm.easyioFWBacnet.BACnetClient.params_client.i3;
    
    boolean _hasError = (status & 1) == 1;
    
    if (_hasError)
    {
      
      status = teltaria.vm.easyioFWBacnet.BACnetClient.params_client.i4 & 255;
      
      setReadFault(status);
      
    }
    else
    {
      
      setFaultStr(0);
      

      return 1;
    }
    
    return 0;
  }
  
  public void updatePointName()
  {
    // pointName was given a 64 byte capacity in _iInit, and changed is called so the new name is
    // published.
    this.pointName.copyFromStr(teltaria.vm.easyioFWBacnet.BACnetClient.params_client.s0);
    
    changed(KitConst.slotBACnetClientPoint_pointName);
  }
  
  public void updateWriteStatus()
  {
  }
  
  public int getBacPointType()
  {
    return -1;
  }
  
  public int updatePresentValue()
  {
    return -1;
  }
  
 
  /**
   * Queues all 16 priority levels in order with writeHighest set to 1.
   */
  public void forceWrite()
  {
    writeIn(KitConst.str9, (byte) 1);
    
    writeIn(KitConst.str10, (byte) 1);
    
    writeIn(KitConst.str11, (byte) 1);
   
    writeIn(KitConst.str12, (byte) 1);
  
    writeIn(KitConst.str13, (byte) 1);
   
    writeIn(KitConst.str14, (byte) 1);
   
    writeIn(KitConst.str15, (byte) 1);
   
    writeIn(KitConst.str16, (byte) 1);
    
    writeIn(KitConst.str17, (byte) 1);
   
    writeIn(KitConst.str18, (byte) 1);
   
    writeIn(KitConst.str19, (byte) 1);
  
    writeIn(KitConst.str20, (byte) 1);
   
    writeIn(KitConst.str21, (byte) 1);
  
    writeIn(KitConst.str22, (byte) 1);
   
    writeIn(KitConst.str23, (byte) 1);

    writeIn(KitConst.str24, (byte) 1);
  }
  
  /**
   * Maps slot names str9 to str24 to priority numbers 1 to 16 in order; for example, str13 pushes
   * 5. A name outside that set queues nothing.
   */
  public void writeIn(StrRef slotName, byte writeHighest)
  {
    if (slotName == KitConst.str9)
    {
      this.queue.push(1, writeHighest);
    }
    else if (slotName == KitConst.str10)
    {
      this.queue.push(2, writeHighest);
    }
    else if (slotName == KitConst.str11)
    {
      this.queue.push(3, writeHighest);
    }
    else if (slotName == KitConst.str12)
    {
      this.queue.push(4, writeHighest);
    }
    else if (slotName == KitConst.str13)
    {
      this.queue.push(5, writeHighest);
    }
    else if (slotName == KitConst.str14)
    {
      this.queue.push(6, writeHighest);
    }
    else if (slotName == KitConst.str15)
    {
      this.queue.push(7, writeHighest);
    }
    else if (slotName == KitConst.str16)
    {
      this.queue.push(8, writeHighest);
    }
    else if (slotName == KitConst.str17)
    {
      this.queue.push(9, writeHighest);
    }
    else if (slotName == KitConst.str18)
    {
      this.queue.push(10, writeHighest);
    }
    else if (slotName == KitConst.str19)
    {
      this.queue.push(11, writeHighest);
    }
    else if (slotName == KitConst.str20)
    {
      this.queue.push(12, writeHighest);
    }
    else if (slotName == KitConst.str21)
    {
      this.queue.push(13, writeHighest);
    }
    else if (slotName == KitConst.str22)
    {
      this.queue.push(14, writeHighest);
    }
    else if (slotName == KitConst.str23)
    {
      this.queue.push(15, writeHighest);
    }
    else if (slotName == KitConst.str24)
    {
      this.queue.push(16, writeHighest);
    }
  }
  
  /**
   * Switches on the low byte of the slot type id. Ids 2 to 4 are set with setInt, and ids outside
   * 1 to 8 are left unchanged.
   */
  public void setToDefault(Slot slot)
  {
    switch ((slot.type.id & 0xFF))
    {
    
    case 1: if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
      {
        // Prefixed bool slots reset to 2, Teltaria's null bool, rather than false.
        setBool(slot, (byte) 2);
      }
      else
      {
        setBool(slot, (byte) 0);
      }
       
      break;
    case 2:
    case 3:
    case 4:
      setInt(slot, 0);
      
      break;
    case 5: 
      setLong(slot, 0L);
      
      break;
    case 6:
      
      if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
      {
        // Prefixed float slots reset to NaN, Teltaria's null float, rather than 0.
        setFloat(slot, Float.NaN);
      }
      else {
        setFloat(slot, 0.0F);
      }   
      break;
    case 7:
      
      setDouble(slot, 0.0D);
      
      break;
    case 8:
      
      ((Buf)Component_n.getBuf(this, slot, Sys.context)).clear();
    }
  }
  
  public byte writeInNative(int point_index, byte writeHighest)
  {
    return 0;
  }
  
  public int getHighestPriority()
  {
    return 0;
  }
  
  public void writeInNativeNull(int point_index) {}
  
  public void writeHighPriority(StrRef slotName) {}
  
  public void resetInOut() {}
  
  public byte isWritable()
  {
    return 0;
  }
  
  /**
   * Maps the internal codes 0 and -1 to -9 to fixed texts. Any other code gets the str39 prefix
   * and its decimal value, so -10 yields str39 followed by "-10". Only the cause changes here;
   * callers set the status slot themselves.
   */
  public void setFaultStr(int status)
  {
    if (status == 0)
    {
      this.faultCause.copyFromStr(KitConst.str5);
    }
    else if (status == -2)
    {
      this.faultCause.copyFromStr(KitConst.str1);
    }
    else if (status == -1)
    {
      this.faultCause.copyFromStr(KitConst.str48);
    }
    else if (status == -3)
    {
      this.faultCause.copyFromStr(KitConst.str49);
    }
    else if (status == -4)
    {
      this.faultCause.copyFromStr(KitConst.str50);
    }
    else if (status == -5)
    {
      this.faultCause.copyFromStr(KitConst.str51);
    }
    else if (status == -7)
    {
      this.faultCause.copyFromStr(KitConst.str52);
    }
    else if (status == -6)
    {
      this.faultCause.copyFromStr(KitConst.str53);
    }
    else if (status == -8)
    {
      this.faultCause.copyFromStr(KitConst.str54);
    }
    else if (status == -9)
    {
      this.faultCause.copyFromStr(KitConst.str55);
    }
    else
    {
      this.faultCause.copyFromStr(KitConst.str39);
      this.faultCause.concat(Sys_n.intStr(status, Sys.context));
    }
    

    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  /**
   * Codes 33 to 38 have fixed texts; any other code, including 0, gets the str39 prefix and the
   * number.
   */
  public void setReadFault(int errorCode)
  {
    if (errorCode == 33)
    {
      this.faultCause.copyFromStr(KitConst.str56);
    }
    else if (errorCode == 34)
    {
      this.faultCause.copyFromStr(KitConst.str57);
    }
    else if (errorCode == 35)
    {
      this.faultCause.copyFromStr(KitConst.str58);

    }
    else if (errorCode == 36)
    {
      this.faultCause.copyFromStr(KitConst.str59);

    }
    else if (errorCode == 37)
    {
      this.faultCause.copyFromStr(KitConst.str60);

    }
    else if (errorCode == 38)
    {
      this.faultCause.copyFromStr(KitConst.str61);

    }
    else
    {
      this.faultCause.copyFromStr(KitConst.str39);
      this.faultCause.concat(Sys_n.intStr(errorCode, Sys.context));
    }
    

    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  /**
   * Covers 0 and codes 33 to 45. It writes into the caller's buffer and does not call changed, so
   * the caller must publish the change.
   */
  public void setWriteFault(Buf faultCause, int errorCode)
  {
    if (errorCode == 33)
    {
      faultCause.copyFromStr(KitConst.str56);
    }
    else if (errorCode == 34)
    {
      faultCause.copyFromStr(KitConst.str57);
    }
    else if (errorCode == 35)
    {
      faultCause.copyFromStr(KitConst.str58);
    }
    else if (errorCode == 36)
    {
      faultCause.copyFromStr(KitConst.str59);
    }
    else if (errorCode == 37)
    {
      faultCause.copyFromStr(KitConst.str60);
    }
    else if (errorCode == 38)
    {
      faultCause.copyFromStr(KitConst.str61);
    }
    else if (errorCode == 39)
    {
      faultCause.copyFromStr(KitConst.str62);
    }
    else if (errorCode == 40)
    {
      faultCause.copyFromStr(KitConst.str63);
    }
    else if (errorCode == 41)
    {
      faultCause.copyFromStr(KitConst.str64);
    }
    else if (errorCode == 42)
    {
      faultCause.copyFromStr(KitConst.str65);
    }
    else if (errorCode == 43)
    {
      faultCause.copyFromStr(KitConst.str66);
    }
    else if (errorCode == 44)
    {
      faultCause.copyFromStr(KitConst.str67);
    }
    else if (errorCode == 45)
    {
      faultCause.copyFromStr(KitConst.str68);
    }
    else if (errorCode == 0)
    {
      faultCause.copyFromStr(KitConst.str5);
    }
    else
    {
      faultCause.copyFromStr(KitConst.str39);
      faultCause.concat(Sys_n.intStr(errorCode, Sys.context));
    }
  }
  
  /**
   * Returns 1 at the first of these: enable is not exactly 1, objectId is -1, index is -1 or
   * status is not 0.
   */
  public byte isConfigFault()
  {
    boolean _isDisabled = this.enable != 1;
    
    if (_isDisabled)
    {
      return 1;
    }
    
    boolean _isNotArray = this.objectId == -1;
    
    if (_isNotArray)
    {
      return 1;
    }
    
    boolean _isNotArrayIndex = this.index == -1;
    
    if (_isNotArrayIndex)
    {
      return 1;
    }
    
    boolean _isNotOk = this.status != 0;
    
    if (_isNotOk)
    {
      return 1;
    }
    
    return 0;
  }
  
  /**
   * These three setters map a nonzero argument to status 2, 3 or 1 and zero to status 0.
   */
  public void setFaultState(byte status)
  {
    if (status != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);

    }
    else
    {

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    }
    

  }
  
  public void setDisabled(byte status)
  {
    if (status != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);

    }
    else
    {

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    }
    

  }
  
  public void setDown(byte status)
  {
    if (status != 0)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);

    }
    else
    {

      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      

      // On leaving the down state, bIsFirstTime is set again when the network and the point both
      // allow write on up.
      if ((isParentOk() != 0) && (getNetwork().writeOnUp != 0))
      {

        if (isEnableWriteOnUp() != 0)
        {

          this.bIsFirstTime = 1;
        }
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
  
  public static int WR_STATE_OK;
  
  public static int WR_STATE_MINWRTIME;
  
  public static int WR_STATE_NATIVEWR;
  
  /**
   * 0 until execute finishes or parks startup; updateStatus sets it back to 0 to retry
   * registration.
   */
  public byte pointStarted;
  
  public byte pointStartComplete;
  
  /**
   * Both intervals are in seconds and default to 5 and 1 in _iInit.
   */
  public long checkStateTimeout;
  
  public long updateTimeout;
  
  /**
   * Set by startup and by status changes, and cleared by updatePoint after one attempt.
   */
  public byte isForceWrite;
  
  public int lastStatus;
  
  /**
   * Counts down reports from the device in a row, and is reset by any other device status.
   */
  public int downCount;
  
  public int maxDownCount;
  
  public StrRef lastNullLvl = StrRef.make(10);
  
  /**
   * Holds priority numbers and their writeHighest flags pushed by writeIn.
   */
  public queueStack queue = new queueStack();
  
  public long lastWriteTime;
  
  public int minWriteTime;
  
  public static int BACCL_RPERROR;
  
  public static int BACCL_WPERROR;
  
  public queueStack writeQueue = new queueStack();
  
  public int writeMachine;

  public static int WR_MACHINE_IDLE;
  
  public static int WR_MACHINE_CHKQUEUE;
  
  public static int WR_MACHINE_WRITEQUEUE;
  
  public int chkqueueHighPrio;
  
  public int lastHighPrio;
  
  public byte isForceWriteDefault;
  
  public long forceWriteDelay;
  
  public Buf pointName = new Buf();
  
  public byte writeDlyDone;
  
  public byte bIsFirstTime;
  
  public byte fault;
  
  /**
   * Tick marks of the last status check and the last poll, compared against the intervals in
   * execute.
   */
  public long checkStateCounter;
  
  public long updateCounter;
  
  public long writeDly;
  
  public int objectId;
  

  /**
   * After super._iInit, this sets up the 64 byte name buffer, the 10 character lastNullLvl and
   * both queues. It then sets the defaults that execute and updateStatus rely on, such as objectId
   * -1 until an object is set, a 5 second check, a 1 second poll and 3 down checks.
   */
  @Override
  public void _iInit()
  {
    super._iInit();

    ((Buf)this.pointName)._iInit(64);

    ((Component)this).type = KitConst.typeBACnetClientPoint;
    this.objectId = -1;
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
    ((queueStack)this.writeQueue)._iInit();
    this.writeDly = 0L;
    this.writeMachine = 0;
    this.chkqueueHighPrio = 0;
    this.lastHighPrio = 0;
    this.isForceWriteDefault = 0;
    this.forceWriteDelay = 0L;
  }
}
