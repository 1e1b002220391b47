/*
 * Abstract base for points that sit under a BACnet client network and device. It finds those
 * ancestors by walking the component tree, registers itself with the native BACnetClient driver
 * through registerPoint and enablePoint, and keeps status and faultCause current. execute runs a
 * start-up phase until pointStarted is set, then calls updateStatus and updatePoint on their own
 * tick timers. Slot changes and forced writes queue priority levels 1 to 16 in queue through
 * writeIn. Subclasses supply the data type, point type, present-value read and write behaviour by
 * overriding the stub methods.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class BACnetClientPoint
  extends FgPoint
{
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
  /**
   * BACnet object id sent to enablePoint; -1 means unset and is reported as fault -6.
   */
  public int objectId;
  /**
   * Name read back from the remote device; a 64-byte buffer refreshed by updatePointName after
   * each successful read.
   */
  public Buf pointName = new Buf();
  /**
   * Seconds to wait after start before the first updatePoint; later updates use updateTime, which
   * execute sets to 1.
   */
  public int updateInterval;
  public byte writeDlyDone;
  public static int writeDlyTime;
  /**
   * Cached ancestors, filled lazily by isParentOk and updateStatus or looked up afresh in execute.
   */
  public BACnetClientNETwork net;
  public BACnetClientDevices dev;
  public byte bIsFirstTime;
  public byte fault;
  
  /**
   * Walks up the parent ids, masking each to 16 bits, and returns the first ancestor whose type is
   * a BACnet client network. It returns null once lookup finds no parent, so a point outside a
   * network gets null rather than an exception.
   */
  public BACnetClientNETwork getNetwork()
  {
    App app = Sys.app;
    int parentId = ((Component)this).parent & 0xFFFF;
    for (Component parent = app.lookup(parentId); 
      
      parent != null; 
      parent = app.lookup(parentId))
    {
      if (parent.type.is(KitConst.typeBACnetClientNETwork) != 0) {
        return (BACnetClientNETwork)parent;
      }
      parentId = parent.parent & 0xFFFF;
    }
    return null;
  }
  
  /**
   * Same ancestor walk as getNetwork, but stops at the first BACnet client device component.
   */
  public BACnetClientDevices getDevice()
  {
    App app = Sys.app;
    int parentId = ((Component)this).parent & 0xFFFF;
    for (Component parent = app.lookup(parentId); 
      
      parent != null; 
      parent = app.lookup(parentId))
    {
      if (parent.type.is(KitConst.typeBACnetClientDevices) != 0) {
        return (BACnetClientDevices)parent;
      }
      parentId = parent.parent & 0xFFFF;
    }
    return null;
  }
  
  /**
   * Fills the cached network and device if needed. Returns 1 only when both exist, the network's
   * shared memory is loaded and the device holds a driver index other than -1.
   */
  public byte isParentOk()
  {
    if (this.net == null) {
      this.net = getNetwork();
    }
    if (this.dev == null) {
      this.dev = getDevice();
    }
    if ((this.net == null) || (this.dev == null) || (this.net.shareMemLoaded == 0) || (((FgDevice)this.dev).index == -1)) {
      return 0;
    }
    return 1;
  }
  
  /**
   * Data type code passed as the last argument of every enablePoint call.
   */
  public abstract int getPropDataType();
  
  /**
   * Tick stamps of the last status check and last update; the timeouts beside them are in seconds
   * and are multiplied by 1,000,000,000 before they are compared with tick differences.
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
   * Set when a write of every priority level is due; updatePoint clears it on its next pass
   * whether or not the write ran.
   */
  public byte isForceWrite;
  /**
   * Status seen on the previous status-slot change, used to detect a transition into status 0.
   */
  public int lastStatus;
  
  /**
   * Seeds the timers from the current tick, so the first status check waits checkStateTimeout,
   * writes wait 30 seconds, and the first read waits updateInterval seconds.
   */
  public void start()
  {
    super.start();
    


    this.checkStateCounter = Sys_n.ticks(Sys.context);
    this.lastWriteTime = Sys_n.ticks(Sys.context);
    this.writeDly = Sys_n.ticks(Sys.context);
    this.updateTime = this.updateInterval;
  }
  
  public void stop()
  {
    // Only a point that got a driver index is disabled (enable 0, object id 0) and then
    // unregistered; disabling comes before unregistering.
    if (this.index != -1)
    {
      BACnetClient.enablePoint(0, ((FgDevice)this.dev).index, this.index, 0, 0, (byte)0, getPropTypeID(), getPropDataType());
      BACnetClient.unregisterPoint(((FgDevice)this.dev).index, this.index);
    }
    super.stop();
  }
  
  public byte pointStarted;
  public byte pointStartComplete;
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
  /**
   * Consecutive status checks that found the device with status 1; the point is set to status 1
   * only when this reaches maxDownCount exactly.
   */
  public int downCount;
  public int maxDownCount;
  public StrRef lastNullLvl = StrRef.make(10);
  /**
   * Holds priority levels 1 to 16 with their force flag, pushed by writeIn.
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
  public byte isForceWriteDefault;
  public long forceWriteDelay;
  /**
   * Seconds between updates: start sets it from updateInterval, and after the first update it
   * stays at 1.
   */
  public int updateTime;
  
  /**
   * Each call runs either the start-up branch, until pointStarted is 1, or the periodic branch;
   * the write-delay check below runs in both.
   */
  public void execute()
  {
    if ((this.pointStarted ^ 1) != 0)
    {
      this.net = getNetwork();
      // Without a network ancestor pointStarted stays 0, so start-up is retried on every call.
      if (this.net == null)
      {
        ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultStr(-3);
        return;
      }
      // If the network has not started yet nothing happens and start-up is retried later.
      if (this.net.networkStarted != 0)
      {
        if ((this.net.shareMemLoaded ^ 1) != 0)
        {
          ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
          setFaultStr(-4);
          // pointStarted is set even though shared memory is missing, so the periodic updateStatus
          // takes over; it clears pointStarted again while memory stays unloaded, which sends the
          // point back through start-up.
          this.pointStarted = 1;
          this.checkStateCounter = Sys_n.ticks(Sys.context);this.updateCounter = Sys_n.ticks(Sys.context);
          return;
        }
        this.dev = (getDevice());
        if (this.dev == null)
        {
          ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
          setFaultStr(-5);
          return;
        }
        if (this.dev.deviceStarted != 0)
        {
          if (((FgDevice)this.dev).index == -1)
          {
            ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultStr(-1);
            // Marked started with fault -1 so periodic checks keep reporting it instead of
            // registering again.
            this.pointStarted = 1;
            this.checkStateCounter = Sys_n.ticks(Sys.context);this.updateCounter = Sys_n.ticks(Sys.context);
            return;
          }
          ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, BACnetClient.registerPoint(((FgDevice)this.dev).index));
          if (this.index == -1)
          {
            ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultStr(-7);
          }
          else
          {
            if (this.objectId == -1)
            {
              ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
              setFaultStr(-6);
            }
            else if (this.enable != 0)
            {
              // Arguments are enable flag, device index, point index, object id, BACnet point
              // type, max-write flag, property id and data type.
              BACnetClient.enablePoint(this.enable != 0 ? 1 : 0, ((FgDevice)this.dev).index, this.index, this.objectId, getBacPointType(), isEnableMaxWrite(), getPropTypeID(), getPropDataType());
              
              ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
              setFaultStr(0);
            }
            else
            {
              ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
              setFaultStr(0);
            }
            // A forced write of all levels is scheduled when the network writes on start and the
            // subclass allows it, or when the device has a positive maxWriteTime, but only for
            // writable points.
            if (((this.net.writeOnStart != 0) && (isEnableWriteOnStart() != 0)) || (this.dev.maxWriteTime > 0)) {
              if (isWritable() != 0)
              {
                this.isForceWrite = 1;
                this.forceWriteDelay = Sys_n.ticks(Sys.context);
              }
            }
          }
          // Reached only when the device has started; otherwise pointStarted stays 0 and
          // registration is retried.
          this.checkStateCounter = Sys_n.ticks(Sys.context);this.updateCounter = Sys_n.ticks(Sys.context);this.pointStarted = 1;
        }
      }
    }
    else
    {
      // With the default checkStateTimeout of 5, updateStatus runs once every 5,000,000,000 ticks,
      // that is every 5 seconds.
      if (Sys_n.ticks(Sys.context) - this.checkStateCounter >= this.checkStateTimeout * 1000000000L)
      {
        updateStatus();
        this.checkStateCounter = Sys_n.ticks(Sys.context);
      }
      // Example: updateInterval 5 makes the first read 5 seconds after start completes, then
      // updateTime 1 repeats it every second. The timer resets even when status is not 0, so the
      // read is skipped rather than delayed.
      if (Sys_n.ticks(Sys.context) - this.updateCounter >= this.updateTime * 1000000000L)
      {
        if (super.status == 0) {
          updatePoint();
        }
        this.updateTime = 1;
        this.updateCounter = Sys_n.ticks(Sys.context);
      }
    }
    // writes are held back for 30 seconds after start
    if (Sys_n.ticks(Sys.context) - this.writeDly > 30 * 1000000000L) {
      this.writeDlyDone = 1;
    }
  }
  
  /**
   * Slot names are compared by reference against the shared string constants, so only those exact
   * constant references match.
   */
  public void changed(Slot slot)
  {
    super.changed(slot);
    if (slot.name == KitConst.str37)
    {
      // A forced write is scheduled only on the edge into status 0, not while the status stays 0.
      if ((this.lastStatus != super.status) && (super.status == 0))
      {
        if ((isConfigFault() == 0) && (isParentOk() != 0) && (this.net.writeOnUp != 0) && (isEnableWriteOnUp() != 0) && (isWritable() != 0))
        {
          this.isForceWrite = 1;
          this.forceWriteDelay = Sys_n.ticks(Sys.context);
        }
      }
      this.lastStatus = super.status;
    }
    else if (slot.name == KitConst.str125)
    {
      // Re-sends the enable state to the driver whenever this slot changes, provided the point is
      // registered and has an object id.
      if ((isParentOk() != 0) && (this.index != -1) && (this.objectId != -1)) {
        BACnetClient.enablePoint(super.enable != 0 ? 1 : 0, ((FgDevice)this.dev).index, this.index, this.objectId, getBacPointType(), isEnableMaxWrite(), getPropTypeID(), getPropDataType());
      }
    }
    else if ((slot.name == KitConst.str27) || (slot.name == KitConst.str39))
    {
      if ((isParentOk() != 0) && (this.index != -1) && (this.objectId != -1)) {
        BACnetClient.enablePoint(super.enable != 0 ? 1 : 0, ((FgDevice)this.dev).index, this.index, this.objectId, getBacPointType(), isEnableMaxWrite(), getPropTypeID(), getPropDataType());
      }
      if (slot.name == KitConst.str39) {
        resetInOut();
      }
    }
    else
    {
      // Names starting with str25 other than str126 become a non-forced write of that level;
      // writeIn ignores names outside str9 to str24.
      if ((Str_n.startsWith(slot.name, KitConst.str25, Sys.context) != 0) && (slot.name != KitConst.str126))
      {
        if ((isParentOk() != 0) && (this.index != -1) && (this.objectId != -1) && (super.status == 0) && (isWritable() != 0))
        {
          writeIn(slot.name, (byte)0);
        }
      }
      else if (slot.name == KitConst.str127) {
        // Handled on the next updatePoint, which calls forceWriteDefault.
        this.isForceWriteDefault = 1;
      }
    }
  }
  
  /**
   * Checks run in a fixed order and stop at the first failure, so the reported fault is the
   * earliest missing prerequisite. Every failing check except the disabled one sets status 2.
   */
  public void updateStatus()
  {
    App app = Sys.app;
    // A missing BACnet service is checked first, giving fault -2.
    BACnetService service = (BACnetService)app.lookupService(KitConst.typeBACnetService);
    if (service == null)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-2);
      return;
    }
    if (this.net == null) {
      this.net = getNetwork();
    }
    if (this.net == null)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-3);
      return;
    }
    if ((this.net.shareMemLoaded ^ 1) != 0)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, -1);
      this.pointStarted = 0;
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-4);
      return;
    }
    if (this.dev == null) {
      this.dev = (getDevice());
    }
    if (this.dev == null)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-5);
      return;
    }
    if (((FgDevice)this.dev).index == -1)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-1);
      return;
    }
    if (this.index == -1)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-7);
      return;
    }
    // A disabled point gets status 3 and no fault, and the object-id check is skipped.
    if ((super.enable ^ 1) != 0)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      setFaultStr(0);
      return;
    }
    if (this.objectId <= -1)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-6);
      return;
    }
    if (((FgDevice)this.dev).status == 1)
    {
      // With maxDownCount 3 and 5-second checks, the point turns to status 1 on the third check in
      // a row, about 15 seconds. Past that the count keeps rising without setting status again,
      // until the device status changes.
      this.downCount += 1;
      if (this.downCount == this.maxDownCount) {
        ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
      }
      setFaultStr(0);
    }
    else if (((FgDevice)this.dev).status == 2)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-8);
      this.downCount = 0;
    }
    else
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      this.downCount = 0;
    }
  }
  
  /**
   * Runs only with a valid configuration, ready parents and status 0. Its order is: default write,
   * forced write, present-value read, then read status, name and write status.
   */
  public void updatePoint()
  {
    if ((isConfigFault() == 0) && (isParentOk() != 0) && (super.status == 0))
    {
      if (this.isForceWriteDefault != 0) {
        forceWriteDefault();
      }
      if (this.isForceWrite != 0)
      {
        if ((super.status == 0) && (isWritable() != 0))
        {
          forceWrite();
          this.isForceWrite = 0;
        }
        else
        {
          this.isForceWrite = 0;
        }
      }
      // The base updatePresentValue returns -1, so without an override every pass ends in fault
      // -9.
      int intPV = updatePresentValue();
      if (intPV == -1)
      {
        setFaultStr(-9);
      }
      else
      {
        // The name is refreshed only when the read status shows no error.
        if (updateReadStatus() != 0) {
          updatePointName();
        }
        updateWriteStatus();
      }
    }
  }
  
  /**
   * Default point type -1; subclasses return their own value for enablePoint.
   */
  public int getBacPointType()
  {
    return -1;
  }
  
  /**
   * Queues every priority level from 1 to 16, in that order, with the force flag set.
   */
  public void forceWrite()
  {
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
  
  public void forceWriteDefault() {}
  
  /**
   * Maps the slot constant to its priority level, str9 to 1 through str24 to 16; for example str12
   * pushes 4. Any other reference pushes nothing.
   */
  public void writeIn(StrRef out, byte bIsForce)
  {
    if (out == KitConst.str9) {
      this.queue.push(1, bIsForce);
    } else if (out == KitConst.str10) {
      this.queue.push(2, bIsForce);
    } else if (out == KitConst.str11) {
      this.queue.push(3, bIsForce);
    } else if (out == KitConst.str12) {
      this.queue.push(4, bIsForce);
    } else if (out == KitConst.str13) {
      this.queue.push(5, bIsForce);
    } else if (out == KitConst.str14) {
      this.queue.push(6, bIsForce);
    } else if (out == KitConst.str15) {
      this.queue.push(7, bIsForce);
    } else if (out == KitConst.str16) {
      this.queue.push(8, bIsForce);
    } else if (out == KitConst.str17) {
      this.queue.push(9, bIsForce);
    } else if (out == KitConst.str18) {
      this.queue.push(10, bIsForce);
    } else if (out == KitConst.str19) {
      this.queue.push(11, bIsForce);
    } else if (out == KitConst.str20) {
      this.queue.push(12, bIsForce);
    } else if (out == KitConst.str21) {
      this.queue.push(13, bIsForce);
    } else if (out == KitConst.str22) {
      this.queue.push(14, bIsForce);
    } else if (out == KitConst.str23) {
      this.queue.push(15, bIsForce);
    } else if (out == KitConst.str24) {
      this.queue.push(16, bIsForce);
    }
  }
  
  public void writeInNativeNull(int queueValuePokeLevel) {}
  
  public byte writeInNative(int queueValuePoke, byte queueValueBool)
  {
    return 0;
  }
  
  public void writeHighPriority(StrRef low) {}
  
  public int getHighestPriority()
  {
    return 0;
  }
  
  public void resetInOut() {}
  
  /**
   * The base point is never writable, so forced writes and slot-change writes are skipped unless a
   * subclass overrides this.
   */
  public byte isWritable()
  {
    return 0;
  }
  
  public int updatePresentValue()
  {
    return -1;
  }
  
  /**
   * The offset turns the id into 0 to 9. For example -6 gives 3 and the text str133, 0 gives 9 and
   * str5, and an id outside the range such as 5 gives str55 followed by "5". It always ends by
   * signalling a faultCause change.
   */
  public void setFaultStr(int faultId)
  {
    // fault ids run from -9 up to 0 (no fault)
    int test = faultId - -9;
    if (test == 9) {
      super.faultCause.copyFromStr(KitConst.str5);
    } else if (test == 8) {
      super.faultCause.copyFromStr(KitConst.str128);
    } else if (test == 7) {
      super.faultCause.copyFromStr(KitConst.str1);
    } else if (test == 6) {
      super.faultCause.copyFromStr(KitConst.str129);
    } else if (test == 5) {
      super.faultCause.copyFromStr(KitConst.str130);
    } else if (test == 4) {
      super.faultCause.copyFromStr(KitConst.str131);
    } else if (test == 3) {
      super.faultCause.copyFromStr(KitConst.str133);
    } else if (test == 2) {
      super.faultCause.copyFromStr(KitConst.str132);
    } else if (test == 1) {
      super.faultCause.copyFromStr(KitConst.str134);
    } else if (test == 0) {
      super.faultCause.copyFromStr(KitConst.str135);
    } else {
      super.faultCause.copyFromStr(KitConst.str55);
      super.faultCause.concat(Sys_n.intStr(faultId, Sys.context));
    }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
  }
  
  /**
   * Maps remote read error codes 33 to 38 to six texts, for example 35 to str138; other codes
   * become str55 followed by the number.
   */
  public void setReadFault(int faultId)
  {
    int test = faultId - 33;
    if (test == 0) {
      super.faultCause.copyFromStr(KitConst.str136);
    } else if (test == 1) {
      super.faultCause.copyFromStr(KitConst.str137);
    } else if (test == 2) {
      super.faultCause.copyFromStr(KitConst.str138);
    } else if (test == 3) {
      super.faultCause.copyFromStr(KitConst.str139);
    } else if (test == 4) {
      super.faultCause.copyFromStr(KitConst.str140);
    } else if (test == 5) {
      super.faultCause.copyFromStr(KitConst.str141);
    } else {
      super.faultCause.copyFromStr(KitConst.str55);
      super.faultCause.concat(Sys_n.intStr(faultId, Sys.context));
    }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
  }
  
  /**
   * Same scheme as setReadFault but covers codes 33 to 45 and treats 0 as str5. It fills the
   * caller's buffer and signals no slot change.
   */
  public void setWriteFault(Buf faultCause, int faultId)
  {
    int test = faultId - 33;
    if (test == 0) {
      faultCause.copyFromStr(KitConst.str136);
    } else if (test == 1) {
      faultCause.copyFromStr(KitConst.str137);
    } else if (test == 2) {
      faultCause.copyFromStr(KitConst.str138);
    } else if (test == 3) {
      faultCause.copyFromStr(KitConst.str139);
    } else if (test == 4) {
      faultCause.copyFromStr(KitConst.str140);
    } else if (test == 5) {
      faultCause.copyFromStr(KitConst.str141);
    } else if (test == 6) {
      faultCause.copyFromStr(KitConst.str142);
    } else if (test == 7) {
      faultCause.copyFromStr(KitConst.str143);
    } else if (test == 8) {
      faultCause.copyFromStr(KitConst.str144);
    } else if (test == 9) {
      faultCause.copyFromStr(KitConst.str145);
    } else if (test == 10) {
      faultCause.copyFromStr(KitConst.str146);
    } else if (test == 11) {
      faultCause.copyFromStr(KitConst.str147);
    } else if (test == 12) {
      faultCause.copyFromStr(KitConst.str148);
    } else if (faultId == 0) {
      faultCause.copyFromStr(KitConst.str5);
    } else {
      faultCause.copyFromStr(KitConst.str55);
      faultCause.concat(Sys_n.intStr(faultId, Sys.context));
    }
  }
  
  /**
   * Returns 1 for a disabled point, no object id, no driver index or any nonzero status, so a
   * point that is down also counts as not ready.
   */
  public byte isConfigFault()
  {
    if ((super.enable ^ 1) != 0) {
      return 1;
    }
    if (this.objectId == -1) {
      return 1;
    }
    if (this.index == -1) {
      return 1;
    }
    if (super.status != 0) {
      return 1;
    }
    return 0;
  }
  
  public void setFaultState(byte isFault)
  {
    if (isFault != 0) {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
    } else {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    }
  }
  
  public void setDisabled(byte isDisable)
  {
    if (isDisable != 0) {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
    } else {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
    }
  }
  
  /**
   * Coming back up sets bIsFirstTime when the parents are ready and both the network and the
   * subclass allow writing on up.
   */
  public void setDown(byte isDown)
  {
    if (isDown != 0)
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
    }
    else
    {
      ((Component)this).setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      if ((isParentOk() != 0) && (getNetwork().writeOnUp != 0) && (isEnableWriteOnUp() != 0)) {
        this.bIsFirstTime = 1;
      }
    }
  }
  
  public byte isEnableWriteOnStart()
  {
    return 0;
  }
  
  public byte isEnableWriteOnUp()
  {
    return 0;
  }
  
  public byte isEnableMaxWrite()
  {
    return 0;
  }
  
  /**
   * Property id sent to enablePoint; subclasses may override it.
   */
  public int getPropTypeID()
  {
    return 85;
  }
  
  /**
   * Takes the name from BACnetClient.params_client.s0, the shared block updateReadStatus inspects,
   * and signals the change so the slot is refreshed.
   */
  public void updatePointName()
  {
    this.pointName.copyFromStr(BACnetClient.params_client.s0);
    changed(KitConst.slotBACnetClientPoint_pointName);
  }
  
  public void updateWriteStatus() {}
  
  public byte updateReadStatus()
  {
    // Bit 0 of i3 marks a read error whose code is the low byte of i4; returning 0 stops
    // updatePoint from refreshing the name.
    if ((BACnetClient.params_client.i3 & 0x1) == 1)
    {
      setReadFault(BACnetClient.params_client.i4 & 0xFF);
      return 0;
    }
    setFaultStr(0);
    return 1;
  }
  
  /**
   * The low byte of the slot type id, minus 1, selects the branch; for example type id 6 gives
   * case 5 and a float reset. Slots whose names start with str25 get bool 2 or NaN instead of
   * false or 0. Unknown types are left unchanged.
   */
  public void setToDefault(Slot slot)
  {
    switch ((slot.type.id & 0xFF) - 1)
    {
    case 0: 
      if (Str_n.startsWith(slot.name, KitConst.str25, Sys.context) != 0) {
        ((Component)this).setBool(slot, (byte)2);
      } else {
        ((Component)this).setBool(slot, (byte)0);
      }
      break;
    case 1: 
    case 2: 
    case 3: 
      ((Component)this).setInt(slot, 0);
      break;
    case 4: 
      ((Component)this).setLong(slot, 0L);
      break;
    case 5: 
      if (Str_n.startsWith(slot.name, KitConst.str25, Sys.context) != 0) {
        ((Component)this).setFloat(slot, Float.NaN);
      } else {
        ((Component)this).setFloat(slot, 0.0F);
      }
      break;
    case 6: 
      ((Component)this).setDouble(slot, 0.0D);
      break;
    case 7: 
      Component_n.getBuf(this, slot, Sys.context).clear();
      break;
    default: 
      break;
    }
  }
  
  /**
   * Sets the defaults the timers rely on: objectId -1 until configured, 5-second update and check
   * intervals, three down checks, and updateTime 1, which start replaces with updateInterval.
   */
  public void _iInit()
  {
    super._iInit();
    
    ((Component)this).type = KitConst.typeBACnetClientPoint;
    this.objectId = -1;
    this.pointName._iInit(64);this.pointName.copyFromStr(KitConst.str5);
    this.updateInterval = 5;
    this.writeDlyDone = 0;
    this.bIsFirstTime = 1;
    this.fault = 0;
    this.pointStarted = 0;
    this.pointStartComplete = 0;
    this.checkStateCounter = 0L;
    this.checkStateTimeout = 5L;
    this.updateCounter = 0L;
    this.updateTimeout = 5L;
    this.isForceWrite = 0;
    this.lastStatus = 0;
    this.downCount = 0;
    this.maxDownCount = 3;
    Str_n._iInit(this.lastNullLvl, 10, Sys.context);Str_n.copyFromStr(this.lastNullLvl, KitConst.str5, 10, Sys.context);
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
    this.updateTime = 1;
  }
}
