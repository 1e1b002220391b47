/*
 * Runs one BACnet client point: it finds its nearest BACnetClientNETwork and BACnetClientDevices
 * ancestors and talks to the native BACnetClient layer through the device index and its own point
 * index. Each execute call first retries a startup pass until the network and device report
 * started. That pass registers the point, enables it natively with objectId and getBacPointType,
 * and may arm a forced write. After that, updateStatus runs every checkStateTimeout seconds and
 * updatePoint every updateTimeout seconds while status is 0. changed reacts to slot edits by
 * re-enabling the native point or queuing input slot indexes. The overridable hooks here return
 * values under which the base point reports an update failure and skips every write path.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.easyioFGBacnet.queueStack;

/**
 * The status slot takes 0 for ok, 1 for down, 2 for fault and 3 for disabled, as set by
 * setFaultState, setDown and setDisabled.
 */
public class BACnetClientPoint extends FwPoint
{ 

///////////////////////////////////////////////////////////////////////////
// Object Types
///////////////////////////////////////////////////////////////////////////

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

///////////////////////////////////////////////////////////////////////////
// Configuration Properties
///////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////
// baccl
////////////////////////////////////////////////////////////////

  public int objectId;
  public Buf pointName = new Buf();
  
///////////////////////////////////////////////////////////////////////////
// Other Properties
///////////////////////////////////////////////////////////////////////////
  
  public byte writeDlyDone;
  public static int writeDlyTime;
  /**
   * Cached by isParentOk, execute and updateStatus. The update paths dereference net only after
   * one of those has found it.
   */
  public BACnetClientNETwork net;
  public BACnetClientDevices dev;
  
  /**
   * Set to 1 by _iInit and by setDown when the point comes back up with write-on-up allowed.
   * Nothing in this class reads or clears it.
   */
  public byte bIsFirstTime;  
  public byte  fault;       
  public byte  pointStarted; 
  public byte  pointStartComplete;
  /**
   * Tick timestamps of the last status check and the last point update. execute compares them
   * against checkStateTimeout and updateTimeout, which are in seconds.
   */
  public long  checkStateCounter;
  public long  checkStateTimeout;
  public long  updateCounter;
  public long  updateTimeout; 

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
   * A pending forced write. It is armed by the startup pass or by a status change to 0 and
   * consumed on the next updatePoint run, whether or not the write could happen.
   */
  public byte isForceWrite;
  /**
   * The status seen on the previous status change. changed uses it so that a forced write is armed
   * only on a real transition.
   */
  public int lastStatus;
  
// Read/Write Fault
  public static int BACCL_RPERROR;
  public static int BACCL_WPERROR;

// Error Messages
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
   * downCount counts consecutive status checks that found the device down. The point is marked
   * down when it reaches maxDownCount, which defaults to 3. It is reset when the device is up or
   * faulted.
   */
  public int downCount;
  public int maxDownCount;

/////////////////////////////////////////////////////////////////////////////
// Nullify
////////////////////////////////////////////////////////////////////////////

  public StrRef lastNullLvl = StrRef.make(10);

////////////////////////////////////////////////////////////////////////////
// writing
////////////////////////////////////////////////////////////////////////////
// Queue of inputs to write

  public queueStack queue = new queueStack();

  public long lastWriteTime;
  public int minWriteTime;
  
// Write states
  public static int WR_STATE_OK;
  public static int WR_STATE_MINWRTIME;
  public static int WR_STATE_NATIVEWR;
  
// Queue for writing multiple native outputs
  public queueStack writeQueue = new queueStack();
  
// Start time of the startup write delay
  public long writeDly;
  
// Current machine state
  public int writeMachine;

// Output state machine definitions
  public static int WR_MACHINE_IDLE;
  public static int WR_MACHINE_CHKQUEUE;
  public static int WR_MACHINE_WRITEQUEUE;

  public int chkqueueHighPrio; // Highest priority
  public int lastHighPrio; // Last priority written
  
  public byte isForceWriteDefault;
  public long forceWriteDelay;


////////////////////////////////////////////////////////////////////////////
// Get Parents
////////////////////////////////////////////////////////////////////////////

  public BACnetClientNETwork getNetwork()
  {
    // Walks up the parent chain using 16-bit component ids, so the nearest network ancestor wins.
    // If a lookup yields null before a match, null is returned.
    BACnetClientNETwork v = null;
    Component par = Sys.app.lookup(parent & 0xffff); 
    while (par != null)
    {
      if (par.type.is(KitConst.typeBACnetClientNETwork) != 0)
      {
// Found
        v = (BACnetClientNETwork)par;
        break;
      }
      
      par = Sys.app.lookup(par.parent & 0xffff);
    }
    
    return v;
  }

  public BACnetClientDevices getDevice()
  {
    // Same walk as getNetwork but for the nearest BACnetClientDevices ancestor. A point with no
    // such ancestor gets null.
    BACnetClientDevices v = null;
    Component par = Sys.app.lookup(parent & 0xffff); 
    while (par != null)
    {
      if (par.type.is(KitConst.typeBACnetClientDevices) != 0)
      {
// Found
        v = (BACnetClientDevices)par;
        break;
      }
      
      par = Sys.app.lookup(par.parent & 0xffff);
    }
    
    return v;
  }
  
////////////////////////////////////////////////////////////////////////////
// Parent Check
////////////////////////////////////////////////////////////////////////////

  public byte isParentOk()
  { 
    // Fills the cached parents lazily, so each call after a failed lookup searches the tree again.
    if ((net == null) == true)  net = getNetwork();
    if ((dev == null) == true)  dev = getDevice();
     
    // Returns 1 only when both parents exist, the network has its shared memory loaded and the
    // device holds a native index other than -1. Every native call guarded by this needs
    // dev.index.
    return ((net == null) == true || (dev == null) == true ||  
           (net.shareMemLoaded == 0) == true || (dev.index == -1) == true) ? (byte)0 : (byte)1; 
  }
  
////////////////////////////////////////////////////////////////////////////
// start
////////////////////////////////////////////////////////////////////////////
  public void start()
  {
    super.start();
    // All three timestamps start at the same tick. The first status check therefore waits a full
    // checkStateTimeout, and the 30 second write delay counts from start.
    checkStateCounter = Sys_n.ticks(Sys.context);   
    lastWriteTime = Sys_n.ticks(Sys.context);
    writeDly = Sys_n.ticks(Sys.context); 
  }

////////////////////////////////////////////////////////////////////////////
// stop
////////////////////////////////////////////////////////////////////////////
  public void stop()
  {  
    // The point is released natively only if registration gave it an index. Disabling comes before
    // unregistering so the native side stops using the slot first.
    if ((index == -1) == false)
    {
      BACnetClient.enablePoint(0, dev.index, index, 0, 0, (byte)0);
      BACnetClient.unregisterPoint(dev.index, index);
    }
    
    super.stop();
  }

////////////////////////////////////////////////////////////////////////////
// execute
////////////////////////////////////////////////////////////////////////////
  public void execute()
  {
    if ((pointStarted == 0) == true)
    {
      // With no network ancestor, pointStarted stays 0, so every later execute retries the whole
      // startup pass.
      net = getNetwork();                     
      if ((net == null) == true)
      {     
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);     // Fault
        setFaultStr(-3);                                   // Config error
        return;
      }
        
      // While the network has not started, nothing is set and the pass is retried on the next
      // call.
      if ((net.networkStarted == 0) == false)
      {
        if ((net.shareMemLoaded == 0) == true)
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
          setFaultStr(-4);
          // pointStarted is set even though this is a fault. The periodic updateStatus then runs,
          // and it clears pointStarted again while shared memory is still missing, which sends the
          // point back through startup.
          pointStarted = 1;
          checkStateCounter = Sys_n.ticks(Sys.context);
          updateCounter = Sys_n.ticks(Sys.context);
         
          return;
        }
        
        dev = getDevice();                   
        if ((dev == null) == true)
        {
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
          setFaultStr(-5);                                     // Config error
          return;
        }
              
        // While the device has not started, the startup pass is silently retried. The device is
        // looked up again each time.
        if ((dev.deviceStarted == 0) == false)
        {
          if ((dev.index == -1) == true)
          {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultStr(-1);
            pointStarted = 1;
            checkStateCounter = Sys_n.ticks(Sys.context);
            updateCounter = Sys_n.ticks(Sys.context);
           
            return;
          }
            
          // The index returned by registerPoint is stored through the slot so the change is
          // announced. The inherited index field is then read back, and -1 means registration
          // failed.
          setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, BACnetClient.registerPoint(dev.index));
          if ((index == -1) == true)
          {
            setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
            setFaultStr(-7);                                       // No shared memory

          }
          else
          {
            if ((objectId == -1) == false)
            {
            
              // Only an enabled point is switched on natively. A disabled one keeps its
              // registration and shows status 3.
              if ((enable == 0) == false)
              {
                BACnetClient.enablePoint(enable != 0 ? 1 : 0, dev.index, index, objectId, getBacPointType(), isEnableMaxWrite());

                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);     // Ok
                setFaultStr(0); 
              }
              else
              {
                setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);     // Disabled
                setFaultStr(0);
              }
            }
     
            else
            {
              setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
              setFaultStr(-6);
            }
            
// Check write at start condition
            if ( ((net.writeOnStart != 0 && isEnableWriteOnStart() != 0) == true || 
                (dev.maxWriteTime > 0) == true) == true && isWritable() != 0 )
            { 
              isForceWrite = 1;
              forceWriteDelay = Sys_n.ticks(Sys.context);
            }
          }
          
          checkStateCounter = Sys_n.ticks(Sys.context);
          updateCounter = Sys_n.ticks(Sys.context);        
          // This is reached even when registration or the object id failed. Those faults are then
          // re-evaluated by the periodic updateStatus instead of a new startup pass.
          pointStarted = 1;
        }
      }
    }
    
// Check Point State
    else
    {      
// Status testing routine
      if ((Sys_n.ticks(Sys.context) - checkStateCounter >= (checkStateTimeout * 1000000000L)) == true)   
      {              
        updateStatus();                        
        checkStateCounter = Sys_n.ticks(Sys.context);
      } 
       
// Update Point
      if ((Sys_n.ticks(Sys.context) - updateCounter >= (updateTimeout * 1000000000L)) == true)
      {  
        // The counter is reset even when status is not 0, so a faulted point waits a full
        // updateTimeout after recovering.
        if ((status == 0) == true)
          updatePoint();         
        updateCounter = Sys_n.ticks(Sys.context);
      }                                
    }    
    
// Allow a small delay before write on startup
    if ((Sys_n.ticks(Sys.context) - writeDly > (30 * 1000000000L)) == true)
      writeDlyDone = 1;
    
  }

////////////////////////////////////////////////////////////////////////////
// changed
////////////////////////////////////////////////////////////////////////////
  
  public void changed(Slot slot)
  {    
    // Slot names are compared by reference below, so only the shared KitConst string instances
    // match.
    super.changed(slot);

    if (slot.name == KitConst.str35)       // status changed
    {      
// Check if need to write
// 1. Changed from fault to enabled state
// 2. write on up is true
// 3. write on up point is enabled
// 4. not a configuration error
      if ((lastStatus != status) == true && (status == 0) == true && (isConfigFault() == 0) == true &&       
          isParentOk() != 0 && net.writeOnUp != 0 && isEnableWriteOnUp() != 0 && isWritable() != 0) 
      {
        isForceWrite = 1;
        forceWriteDelay = Sys_n.ticks(Sys.context);
      }
      
      // This is updated on every status change, including ones that did not arm a write.
      lastStatus = status;
    }
    
    else if (slot.name == KitConst.str121)       // enable changed
    {
// not a configuration error, parent Ok, valid bacnet and update begun
      if ((isParentOk() != 0) == true && (index == -1) == false && (objectId == -1) == false)
        BACnetClient.enablePoint(enable != 0 ? 1 : 0, dev.index, index, objectId, getBacPointType(), isEnableMaxWrite());
      
    }
        
// spec change    
    else if ((slot.name == KitConst.str26) == true || (slot.name == KitConst.str37) == true)      
    {
// not a configuration error, parent Ok, valid bacnet and update begun
      if ((isParentOk() != 0) == true && (index == -1) == false && (objectId == -1) == false)
        BACnetClient.enablePoint(enable != 0 ? 1 : 0, dev.index, index, objectId, getBacPointType(), isEnableMaxWrite());
            
      // Only str37 also resets the inputs and outputs. A str26 change only refreshes the native
      // enable with the current point type.
      if ((slot.name == KitConst.str37) == true)
        resetInOut();    
    }
     
// Inputs
    else if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0 && (slot.name == KitConst.str122) == false)
    {  
// not a configuration error, parent Ok, valid bacnet and is in property writable
      if ((isParentOk() != 0) == true && (index == -1) == false && (objectId == -1) == false && 
          (status == 0) == true && isWritable() != 0)        
        writeIn(slot.name, (byte)0);
    }
    
    else if (slot.name == KitConst.str123)
    {
      // This flag is only set here. updatePoint calls forceWriteDefault while it is set, and that
      // method in this class leaves the flag alone.
      isForceWriteDefault = 1;
    }
    
  }

////////////////////////////////////////////////////////////////////////////
// virtuals
////////////////////////////////////////////////////////////////////////////
    
  public void updateStatus()
  {  
    // Checks run in order of dependency: service, network, shared memory, device, device index,
    // point index, enable, object id, then device health. The first failure sets status and fault
    // text and returns.
    BACnetService svc = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);               
    if ((svc == null) == true)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-2);                                         // BACnetService not found
      return;
    }
    
    if ((net == null) == true)
      net = getNetwork();                     
    
    if ((net == null) == true)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-3);                                     // BACnetClientNetwork not found
      return;
    }
          
    if ((net.shareMemLoaded == 0) == true)
    {
      // When shared memory is lost, the point is released and its index set to -1. pointStarted is
      // then cleared so execute registers the point again once memory returns.
      if ((index == -1) == false)
      {
        BACnetClient.enablePoint(0, dev.index, index, 0, 0, (byte)0);
        BACnetClient.unregisterPoint(dev.index, index);
      }
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index, -1);
      pointStarted = 0;
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-4);                                     // No shared memory
      return;
    }
          
    if ((dev == null) == true)
      dev = getDevice();                     
              
    if ((dev == null) == true)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-5);                                         // BACnetClientDevices not found
      return;
    }
                 
    if ((dev.index == -1) == true)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-1);                                         // No shared memory
      return;
    }
            
    if ((index == -1) == true)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-7);                                             // No shared memory
      return;
    }
    
    // A disabled point shows status 3 with the ok fault text and skips the device health checks
    // below.
    if ((enable == 1) == false)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
      setFaultStr(0);
      return;
    }
            
    if ((objectId > -1) == false)
    {             
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-6);                                         // Invalid object Id
      return;
    }
    
    if ((dev.status == 1) == true)       // Device down
    {      
      downCount++;
   
      // The status becomes 1 only on the exact count. With maxDownCount 3, the third consecutive
      // down check marks the point down and later checks just keep counting.
      if ((downCount == maxDownCount) == true)
        setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
      
      setFaultStr(0);
   
    }  

    else if ((dev.status == 2) == true)       // Device fault
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);
      setFaultStr(-8);
      downCount = 0;
    }
    
    else     
    {
      // Reaching here means the device is neither down nor faulted. The fault text is left as it
      // was, so a later successful read in updatePoint sets it back to ok.
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
      downCount = 0;   
    }
    
  }
    

// Update point
  public void updatePoint()
  {
 // Check if this is a configuration error
    if ((isConfigFault() == 0) == true)
    {
// make sure share memory was loaded
      if ((isParentOk() != 0) == true && (status == 0) == true)
      {
// What to do when the Force Write Default is enabled
        if (isForceWriteDefault != 0)
          forceWriteDefault();
      
// Pending forced write
        if (isForceWrite != 0)
        {
          // The flag is cleared whether or not the write happens, so a point that stopped being
          // writable drops the pending write instead of keeping it.
          if ((status == 0) == true && isWritable() != 0)
          {
            forceWrite();
            isForceWrite = 0;
          } 
          else
            isForceWrite = 0;
        }
        
        // A result of -1 from updatePresentValue marks the update as failed. Read status, point
        // name and write status are then all skipped for this cycle.
        if ((updatePresentValue() == -1) == true)
        {
          setFaultStr(-9);              
        }        
       
        else 
        {             
          // The point name is refreshed only after a read without fault, because both come from
          // BACnetClient.params_client.
          if ((updateReadStatus() != 0) == true)
            updatePointName();
        
          updateWriteStatus();      
        }      
              
      }
    }  
  }
  
  /**
   * An empty hook for the default write. It does not clear isForceWriteDefault.
   */
  public void forceWriteDefault()
  {;}
     
// Checks if there is a fault. Returns and sets the fault to false
// if there isn't a fault
  public byte updateReadStatus()
  {
//Read fault      
    if ((BACnetClient.params_client.i3 & 1) == 1)
    {  
      setReadFault(BACnetClient.params_client.i4 & 0xFF);     
      return 0;
    }
    
    else
    {      
      setFaultStr(0);
      return 1;
    }  
  }
  
// Update point name  
  public void updatePointName()
  {
    // The name is copied from params_client.s0 and announced through its slot.
    pointName.copyFromStr(BACnetClient.params_client.s0);
    changed(KitConst.slotBACnetClientPoint_pointName);
  }
  
// BACnet Write Status
  public void updateWriteStatus()
  {    
    
  }
  
///////////////////////////////////////////////////////////////////////////
// Inputs and Outputs Methods
///////////////////////////////////////////////////////////////////////////
  
// Queue every input for writing
  public void forceWrite()
  {
// Outputs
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
  
// Based on given string push the slot index into the queue
  public void writeIn(StrRef slot, byte value)
  {
    // Maps each input name to its 1-based position in queue, so str9 becomes 0x01 and str24
    // becomes 0x10. A name not listed queues nothing.
    if (slot == KitConst.str9)  
      queue.push(0x01, value);  
 
    else if (slot == KitConst.str10)
      queue.push(0x02, value);
 
    else if (slot == KitConst.str11)
      queue.push(0x03, value); 
 
    else if (slot == KitConst.str12)
      queue.push(0x04, value);
 
    else if (slot == KitConst.str13)
      queue.push(0x05, value);
 
    else if (slot == KitConst.str14)
      queue.push(0x06, value);
 
    else if (slot == KitConst.str15)
      queue.push(0x07, value);
 
    else if (slot == KitConst.str16)
      queue.push(0x08, value);
      
    else if (slot == KitConst.str17)
      queue.push(0x09, value);
 
    else if (slot == KitConst.str18)
      queue.push(0x0A, value);
 
    else if (slot == KitConst.str19)
      queue.push(0x0B, value);
 
    else if (slot == KitConst.str20)
      queue.push(0x0C, value);
 
    else if (slot == KitConst.str21)
      queue.push(0x0D, value);
 
    else if (slot == KitConst.str22)
      queue.push(0x0E, value);
 
    else if (slot == KitConst.str23)
      queue.push(0x0F, value);
 
    else if (slot == KitConst.str24)
      queue.push(0x10, value);

  } 

 
  public void setToDefault(Slot slot)
  {
    // The low byte of the slot type id selects the reset value. Type ids not listed, such as 0,
    // leave the slot unchanged.
    switch (slot.type.id & 0xff)
    {
      case 1 :     // bool
          // Inputs (names starting with the str8 prefix) get the Teltaria null bool value 2, so a
          // reset input reads as null rather than false.
          if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
            setBool(slot,(byte)2);         
          else
            setBool(slot,(byte)0);    
          break;
      case 2 :setInt(slot,0);    break;     // byte
      case 3 :setInt(slot,0);    break;     // short
      case 4 :setInt(slot,0);    break;     // int
      case 5 :setLong(slot,0L);      break;     // long
      case 6 :     // float
          // Inputs are reset to NaN, Teltaria's null float, while other float slots become 0.
          if (Str_n.startsWith(slot.name, KitConst.str8, Sys.context) != 0)
            setFloat(slot,Float.NaN);
          else
            setFloat(slot,0.0f);
          break;
      case 7 :setDouble(slot,0.0D);   break;     // double
      // A Buf slot is emptied in place through its native handle rather than replaced.
      case 8 :  Component_n.getBuf(this, slot, Sys.context).clear();     break;     // Buf
      default:break;
    }       
  }
  
////////////////////////////////////////////////////////////////////////////
// Write in to Native BACnet point
////////////////////////////////////////////////////////////////////////////
  
  public void writeHighPriority(StrRef v)
  {;}
  
  /**
   * Hooks for writing at a BACnet priority. Here they do nothing and report 0.
   */
  public byte writeInNative(int priority, byte type)
  {
     return 0;
  }
  
  public int getHighestPriority()
  {
     return 0;
  }
  
  public void writeInNativeNull(int priority)
  {;}
  
///////////////////////////////////////////////////////////////////////////
// Utility
///////////////////////////////////////////////////////////////////////////
    
  public void resetInOut()
  {;}
  
  /**
   * The base point is not writable. Because of that, the start, up, status-change and input-change
   * write paths all skip here.
   */
  public byte isWritable()
  {
     return 0;
  }
     
// Fault String
  public void setFaultStr(int f)
  {
    // Negative codes are the local configuration faults used by execute and updateStatus. Any code
    // not listed is shown as the str54 prefix followed by the number, and the slot change is
    // always announced.
    switch (f)
    {
// Okay
      case 0:faultCause.copyFromStr(KitConst.str5);
        break;
              
// Update Failed
      case -9:faultCause.copyFromStr(KitConst.str131);
        break;
                  
// Shared memory issues
      case -3:faultCause.copyFromStr(KitConst.str125);
        break;
      case -4:faultCause.copyFromStr(KitConst.str126);
        break;
      case -1:faultCause.copyFromStr(KitConst.str124);
        break;
      case -7:faultCause.copyFromStr(KitConst.str128);
        break;
           
      case -2:faultCause.copyFromStr(KitConst.str1);
        break;
      case -5:faultCause.copyFromStr(KitConst.str127);
        break;
              
      case -8:faultCause.copyFromStr(KitConst.str130);
        break;
      case -6:faultCause.copyFromStr(KitConst.str129);
        break;
              
      default:faultCause.copyFromStr(KitConst.str54);
              faultCause.concat(Sys_n.intStr(f, Sys.context));
    }
   
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  } 
  
// BACnet Read Error String
  public void setReadFault(int er)
  {    
    
    // Read error codes 33 to 38 have their own texts. Any other code, such as 50, shows as str54
    // followed by 50.
    switch (er)
    {
      case 33:faultCause.copyFromStr(KitConst.str132);
        break;
      case 34:faultCause.copyFromStr(KitConst.str133);
        break;
      case 35:faultCause.copyFromStr(KitConst.str134);
        break;
      case 36:faultCause.copyFromStr(KitConst.str135);
        break;
      case 37:faultCause.copyFromStr(KitConst.str136);
        break;
      case 38:faultCause.copyFromStr(KitConst.str137);
        break;

      default:faultCause.copyFromStr(KitConst.str54);
              faultCause.concat(Sys_n.intStr(er, Sys.context));
        break;
    }  
   
    changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
// BACnet Write Error Message  
  public void setWriteFault(Buf buf, int er)
  {
    
    // Unlike setReadFault, this writes into the caller's buffer and announces no change. The
    // caller owns the buffer and any slot update.
    switch (er)
    {
      case 33:buf.copyFromStr(KitConst.str132);
        break;
      case 34:buf.copyFromStr(KitConst.str133);
          break;   
      case 35:buf.copyFromStr(KitConst.str134);
          break;  
      case 36:buf.copyFromStr(KitConst.str135);
          break;  
      case 37:buf.copyFromStr(KitConst.str136);
          break;  
      case 38:buf.copyFromStr(KitConst.str137);
          break;  
      case 39:buf.copyFromStr(KitConst.str138);
          break; 
      case 40:buf.copyFromStr(KitConst.str139);
          break;  
      case 41:buf.copyFromStr(KitConst.str140);
          break;  
      case 42:buf.copyFromStr(KitConst.str141);
          break;
      case 43:buf.copyFromStr(KitConst.str142);
          break;
      case 44:buf.copyFromStr(KitConst.str143);
          break;
      case 45:buf.copyFromStr(KitConst.str144);
          break;
                  
      default:
        // A code of 0 gets the same str5 text that setFaultStr(0) uses, so a write with no error
        // reads as ok.
        if (er == 0x00)
          buf.copyFromStr(KitConst.str5);      
        else
        {
          buf.copyFromStr(KitConst.str54);
          buf.concat(Sys_n.intStr(er, Sys.context));    
        }      
    }  
    
  }
  
  public byte isConfigFault()
  {    
    // A point counts as misconfigured when it is disabled, has no object id, has no native index,
    // or has any status other than 0. A down or faulted point therefore also stops updatePoint.
    if ((enable == 1) == false)
      return 1;        
    if ((objectId == -1) == true) 
      return 1;        
    else if ((index == -1) == true) // mapping missing, outside of network/device control
      return 1;        
    else if ((status != 0) == true)
      return 1;       

    else
      return 0;  
  }
  
  public void setFaultState(byte b)
  {
    // Any nonzero argument means fault, status 2. Zero sets status 0.
    if ((b == 0) == true)
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0); 
    else
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 2);    
  }
  
  public void setDisabled(byte b)
  {
    // Any nonzero argument marks the point disabled, status 3. Zero sets status 0.
    if ((b == 0) == true)
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);
    else
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 3);
  }
  
// Sets the point down, or back up
  public void setDown(byte b)
  {
    // A nonzero argument marks the point down, status 1. Zero brings it back to 0.
    if ((b == 0) == false)
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1);
    }
     
    else
    {
      setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 0);

      // getNetwork walks the tree again instead of using the cached net. isParentOk runs first, so
      // net has been looked up at least once before this.
      if (isParentOk() != 0 && getNetwork().writeOnUp != 0 && isEnableWriteOnUp() != 0)
          bIsFirstTime = 1;
    }  
  }
  
////////////////////////////////////////////////////////////////////////////
// Virtual Write Extensions
////////////////////////////////////////////////////////////////////////////

  public byte isEnableMaxWrite()  
  {
    // The result is passed to every enablePoint call. The base point returns 0 here.
    return 0;
  }
  
// Enable write on network Up
  public byte isEnableWriteOnUp()
  {
    return 0;  
  }
  
// Enable write on start
  public byte isEnableWriteOnStart()
  {
    return 0;  
  }
  
  /**
   * The base point returns -1, so updatePoint reports fault -9 on every update cycle.
   */
  public int updatePresentValue()
  {
    return -1;
  }
  
  public int getBacPointType()
  {
    // The base point returns -1, and that value is handed to enablePoint as the point type.
    return -1;
  }
  
  
  public void _iInit() 
  {
  // Defaults: no object id, a 64-byte name buffer, a 5 second status check, a 1 second update,
  // three down checks before status 1, and a 10-character null level. The queues are initialised
  // here before first use.
  super._iInit();
    type=KitConst.typeBACnetClientPoint;
    objectId=-1;
    pointName._iInit(64);
    pointName.copyFromStr(KitConst.str5);
    writeDlyDone=0;
    bIsFirstTime=1;
    fault=0;
    pointStarted=0;
    pointStartComplete=0;
    checkStateCounter=0L;
    checkStateTimeout=5;
    updateCounter=0L;
    updateTimeout=1;
    isForceWrite=0;
    lastStatus=0;
    downCount=0;
    maxDownCount=3;
    Str_n._iInit(lastNullLvl,10,Sys.context);
    Str_n.copyFromStr(lastNullLvl,KitConst.str5,10,Sys.context);
    queue._iInit();
    lastWriteTime=0L;
    minWriteTime=0;
    writeQueue._iInit();
    writeDly=0L;
    writeMachine=0;
    chkqueueHighPrio=0;
    lastHighPrio=0;
    isForceWriteDefault=0;
    forceWriteDelay=0L;
  }
  
}
