/*
 * Implements a BACnet client point component that finds its parent network and device components,
 * registers itself in shared memory through BACnetClient, and then keeps its status, fault text
 * and value in step with that shared memory. execute() first runs a startup phase until
 * pointStarted is set. It then drives two tick timers: every checkStateTimeout seconds
 * updateStatus re-checks service, network, device and registration, and every updateTimeout
 * seconds updatePoint performs pending forced writes and reads the present value. Slot changes
 * arrive through changed(), which re-sends the enable configuration or queues BACnet priority
 * levels 1..16 into queue. Status values used here are 0 when running, 1 when down, 2 on fault and
 * 3 when disabled.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFWDriver.FwPoint;

/**
 * The hook methods near the end return fixed defaults: -1 for getBacPointType and
 * updatePresentValue, and 0 for isWritable and the enable flags. On its own this class therefore
 * queues no writes, and each updatePoint ends with fault -9.
 */
public class BACnetClientPoint
  extends FwPoint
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
   * -1 means no object configured; isConfigFault treats -1 as a configuration fault, and
   * updateStatus rejects any value of -1 or below.
   */
  public int objectId;
  /**
   * Sized to 64 in _iInit and refilled from params_client.s0 only after a read with no error flag.
   */
  public teltaria.vm.sys.Buf pointName=new teltaria.vm.sys.Buf();

  // set once the startup write delay has elapsed
  public byte writeDlyDone;
  public static int writeDlyTime;

  /**
   * Cached parent lookups, filled lazily by isParentOk, execute and updateStatus; a dev.index of
   * -1 means the device has no shared-memory registration yet.
   */
  public BACnetClientNETwork net;
  public BACnetClientDevices dev;

  /**
   * Starts at 1 from _iInit and is set to 1 again by setDown when the point comes up with
   * write-on-up enabled.
   */
  public byte bIsFirstTime;	// for first scan

  public byte fault;
/**
 *
 * fault codes:
 *  0 OK
 * -1 device not registered in shared memory
 * -2 BACnet service not found
 * -3 network not found
 * -4 network shared memory not loaded
 * -5 device not found
 * -6 ObjectID not valid
 * -7 point register in shared memory failed
 * -8 device in fault state
 * -9 update failed
 */
  public byte pointStarted;
  public byte pointStartComplete;
  /**
   * Tick stamp of the last updateStatus pass, compared with checkStateTimeout after conversion
   * from seconds to nanosecond ticks.
   */
  public long checkStateCounter;
  /**
   * Seconds between status checks; _iInit sets it to 5.
   */
  public long checkStateTimeout;
  /**
   * Tick stamp of the last periodic read; updateTimeout is in seconds and _iInit sets it to 1.
   */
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
   * Set during startup or on a status change to 0 when write conditions hold, then consumed and
   * cleared by the next updatePoint.
   */
  public byte isForceWrite;
  /* last saved point status */
  public int lastStatus;
  /* error codes */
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
   * Counts consecutive updateStatus passes that see dev.status 1; status becomes 1 only when the
   * count reaches maxDownCount.
   */
  public int downCount;
  public int maxDownCount;

  /**
   * queue of pending write requests
   */
  public teltaria.vm.StrRef lastNullLvl=teltaria.vm.StrRef.make(10);
  /**
   * Receives a priority level (1..16) and a force flag from each matching writeIn call.
   */
  public queueStack queue=new queueStack();

  /**
   * for writing managing
   */
  public long lastWriteTime;
  public int minWriteTime;
  public static int WR_STATE_OK;
  public static int WR_STATE_MINWRTIME;
  public static int WR_STATE_NATIVEWR;
  public queueStack writeQueue=new queueStack();
  /**
   * Stamped in start(); once more than 30 s of ticks have passed, execute sets writeDlyDone.
   */
  public long writeDly;
  public int writeMachine;
  /* machine writing states */
  public static int WR_MACHINE_IDLE;
  public static int WR_MACHINE_CHKQUEUE;
  public static int WR_MACHINE_WRITEQUEUE;
  public int chkqueueHighPrio;
  public int lastHighPrio;
  public byte isForceWriteDefault;
  /**
   * Tick stamp recorded each time isForceWrite is armed.
   */
  public long forceWriteDelay;

  /**
   *
   * search parent BACnet network
   */
  public BACnetClientNETwork getNetwork() {
    teltaria.vm.sys.App app=teltaria.vm.sys.Sys.app;
    // The parent field is masked to its low 16 bits before it is used as the component id.
    teltaria.vm.sys.Component component=app.lookup(this.parent & 0xFFFF);
    while (!(component==null) ) {
      if (component.type.is(teltaria.vm.easyioFWBacnet.KitConst.typeBACnetClientNETwork) != 0) {
        return (BACnetClientNETwork) component;
      } else {
        component=app.lookup(component.parent & 0xFFFF);
      }
    }
    return null;
  }
  
  /**
   *
   * search parent BACnet device
   */
  public BACnetClientDevices getDevice() {
    teltaria.vm.sys.App app=teltaria.vm.sys.Sys.app;
    teltaria.vm.sys.Component component=app.lookup(this.parent & 0xFFFF);
    while (!(component==null) ) {
      if (component.type.is(teltaria.vm.easyioFWBacnet.KitConst.typeBACnetClientDevices) != 0) {
        return (BACnetClientDevices) component;
      } else {
        component=app.lookup(component.parent & 0xFFFF);
      }
    }
    return null;
  }

  /**
   * check if network and device objects are found and loaded
   * return 1 if is ok
   */
  public byte isParentOk() {
    // look up parents if not yet found
    if(net==null) {
      net=getNetwork();
    }
    if(dev==null) {
      dev=getDevice();
    }
    // Cached references are reused, so the parent walks run only while a parent is still missing.
    if((net==null) || (dev==null)) {
      return 0;
    }
    // check if network share memory is up
    if (net.shareMemLoaded  ==0) {
      return 0;
    }
    // check if device object is registered
    if (dev.index==-1) {
      return 0;
    }
    
    return 1;

  }
  
  /**
   * Called once before execute()
   */
  @Override
  public void start() {
    super.start();
    // All three timers start here, so the first status check waits a full checkStateTimeout and
    // the 30 s write delay counts from start.
    this.checkStateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    this.lastWriteTime=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
    this.writeDly=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
  }

  /**
   * Disable and unregister the point from shared memory
   */
  @Override
  public void stop() {
    // Only registered points are touched: the point is first disabled with enable 0 and a zero
    // object id and type, then unregistered under the device index.
    if(this.index!=-1) {
      BACnetClient.enablePoint(0,this.dev.index,this.index,0,0,(byte)0);
      BACnetClient.unregisterPoint(this.dev.index,this.index);
    }
    super.stop();
  }
  
  @Override
  public void execute() {
    // Startup phase. Returns that leave pointStarted at 0 (no network, network not started, no
    // device, device not started) simply retry on the next cycle. Returns that set pointStarted to
    // 1 hand control to updateStatus, which resets pointStarted to 0 once the parents are ready
    // but the point is still unregistered.
    if(pointStarted==0) {
      // get network object on open
      net=(BACnetClientNETwork)getNetwork();

      if(net==null) {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
        setFaultStr(-3);
        return;
      } else if (net.networkStarted!=0) {
        if(net.shareMemLoaded==0) {
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
          setFaultStr(-4);
          // Marking the point as started lets the periodic updateStatus notice when the network's
          // shared memory finishes loading.
          pointStarted=1;
          checkStateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
          updateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
          return;
        }
// get device object on open
        dev=(BACnetClientDevices)getDevice();
        if(dev==null) {
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
          setFaultStr(-5);
          return;
        }
        // Wait that the device is started
        if(dev.deviceStarted!=0) {
          if( dev.index==-1 ) { // device not registered in shared memory
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
            setFaultStr(-1);
            pointStarted=1;
            checkStateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
            updateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
            return;
          }
          // register on shared memory
          this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index,BACnetClient.registerPoint(this.dev.index));
          if(this.index==-1) {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
            setFaultStr(-7);
          } else {
            // set config parameters
            if( objectId!=-1 ) {
              // Inside this branch the enable argument always evaluates to 1; the point type and
              // max-write flag come from the hook methods.
              if(this.enable!=0) {
                BACnetClient.enablePoint((this.enable!=0)?1:0,this.dev.index,this.index,this.objectId,getBacPointType(),isEnableMaxWrite());
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
                // if no error reset fault point
                setFaultStr(0);
              } else {
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,3);
                setFaultStr(0);
              }
            } else {
              this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
              setFaultStr(-6);
            }

            // A forced write is armed if the network and the point both enable write-on-start, or
            // if the device has a positive maxWriteTime, but only for writable points.
            if((net.writeOnStart!=0 && this.isEnableWriteOnStart()!=0) ||
              (dev.maxWriteTime>0) 
              
              ) {
              if( isWritable()!=0 ) {
                // force immediate write 
                isForceWrite=1;
                forceWriteDelay=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
              }
            }
          } // end if valid point index
          // Both counters restart here, so the first periodic status check and read each wait a
          // full interval after registration.
          checkStateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
          updateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
          pointStarted=1;
        }
      }
    } else {
      // check scheduler update points status and device status and service status
      if( (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - checkStateCounter) >= (checkStateTimeout*1000000000L) ) {
        updateStatus();
        checkStateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
      }
      // periodic point update
      if( (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - updateCounter) >= (updateTimeout*1000000000L) ) {
        // The counter is advanced even when status is not 0, so reads are skipped rather than
        // retried sooner.
        if(status==0) {
          // update point val
          updatePoint();
        }
        updateCounter=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
      }
    }
    // startup write delay of 30 seconds elapsed
    if( (teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context) - writeDly) > 30000000000L ) {
      writeDlyDone=1;
    }
  }

  /* Called when a component's slot has changed */
  @Override
  public void changed(teltaria.vm.sys.Slot slot) {
    // Slot names are compared by reference (==) against KitConst strings, not by content.
    super.changed(slot);
    if(slot.name==KitConst.str39) {
      // Write-on-up fires only on a transition to status 0, with a valid configuration, ready
      // parents and a writable point.
      if(lastStatus!=status) {
        if( status==0 && isConfigFault()==0 && isParentOk()==1 ) {
          if( net.writeOnUp!=0 && this.isEnableWriteOnUp()!=0  && isWritable()!=0 ) {
            // force immediate write 
            isForceWrite=1;
            forceWriteDelay=teltaria.vm.sys.Sys_n.ticks(teltaria.vm.sys.Sys.context);
          }
        }
      }
      // save last status
      lastStatus=status;
    } else if(slot.name==KitConst.str40) {
      // Re-sends the enable configuration to shared memory whenever this slot changes, provided
      // the point is registered and has an object id.
      if( isParentOk()==1 && this.index!=-1 ) {
        if(this.objectId!=-1) {
          BACnetClient.enablePoint((this.enable!=0)?1:0,this.dev.index,this.index,this.objectId,getBacPointType(),isEnableMaxWrite());
        }
      }
    } else if( (slot.name==KitConst.str25) ||
    (slot.name==KitConst.str31) ) {
      // Same re-send of the configuration; for str31 the point's input and output values are also
      // reset afterwards.
      if( isParentOk()==1 && this.index!=-1 ) {
        if(this.objectId!=-1) {
          BACnetClient.enablePoint((this.enable!=0)?1:0,this.dev.index,this.index,this.objectId,getBacPointType(),isEnableMaxWrite());
        }
      }
      if(slot.name==KitConst.str31) {
        // reset property value
        resetInOut();
      }
    } else if(teltaria.vm.sys.Str_n.startsWith(slot.name,KitConst.str26,teltaria.vm.sys.Sys.context)!=0 &&
      (slot.name!=KitConst.str41) ) {
      // Names starting with str26, except str41, count as priority inputs and are queued without
      // force; writeIn ignores any name outside str8..str23.
      if( (isParentOk()==1) && (this.index!=-1) && (objectId!=-1) && (status==0) && isWritable()!=0 ) {
        writeIn(slot.name,(byte)0);
      }
    } else if(slot.name==KitConst.str42) {
      // The default write is deferred to the next updatePoint rather than done here.
      isForceWriteDefault=1;
    }
  }

  /**
   * update all some shared memory values
   */
  public void updateStatus()
  {
    // The checks run in a fixed order, and the first failure sets status 2 with its fault code and
    // returns. The order matters because later checks dereference net and dev.
    if(teltaria.vm.sys.Sys.app.lookupService(KitConst.typeBACnetService)==null) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultStr(-2);
      return;
    }
    if( net==null ) {
      net=(BACnetClientNETwork)getNetwork();
    }
    if( net==null ) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultStr(-3);
      return;
    } else if(net.shareMemLoaded==0) {  // NETWORK SHARED MEMORY NOT LOADED
      // Clearing the index forces re-registration once the network's shared memory reloads.
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_index,-1);
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultStr(-4);
      return;
    }
    if( dev==null ) {
      dev=(BACnetClientDevices)getDevice();
    }
    if( dev==null ) { // device not found
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultStr(-5);
      return;
    } else if( dev.index==-1 ) { // device not found in shared memory
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultStr(-1);
      return;
    }
    if(this.index==-1) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultStr(-7);
      // parents are ready, so run startup again to register the point
      pointStarted=0;
      return;
    }
    // A disabled point reports status 3 and clears its fault text before any object id check.
    if(this.enable==0) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,3);
      setFaultStr(0);
      return;
    }
    if(objectId<=-1) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultStr(-6);
      return;
    }
    // AUTO SET DOWN FLAG
    if(dev.status==1) {
      downCount++;
      // Status is set only on the exact match, so with maxDownCount 3 and the 5 s default interval
      // the point goes down on the third pass, about 15 s in. Later passes keep counting without
      // setting status again.
      if(downCount==maxDownCount) {
        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,1);
      }
      setFaultStr(0);
    } else if(dev.status==2) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
      setFaultStr(-8);
      downCount=0;
    } else {
      // off down condition
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
      downCount=0;
    }
  }
  /**
   * run pending writes and read the present value
   */
  public void updatePoint()
  {
    // isConfigFault already requires status 0. Within each pass the steps run in this order:
    // default write, then forced write, then the read.
    if(this.isConfigFault()==0) {
      if(isParentOk()==1) {
        if(status==0) {
          if(this.isForceWriteDefault!=0) {
            this.forceWriteDefault();
          }
          
          // The flag is cleared on both branches, so each forced-write request is acted on at most
          // once.
          if(this.isForceWrite!=0) {
            if( (status==0) && isWritable()!=0) {
              forceWrite();
              this.isForceWrite=0;
            } else {
              this.isForceWrite=0;
            }
          }
          // -1 signals a failed read; otherwise updateReadStatus inspects the result left in
          // BACnetClient.params_client.
          int rpRes=updatePresentValue();
          if(rpRes==-1) { // update failed
            setFaultStr(-9);
          } else {
            // update receive message
            if(updateReadStatus()!=0) {
              // set point name
              updatePointName();
            }
            // update feedback write status
            this.updateWriteStatus();
          }
        }
      } // if isParentOk
    } // end if isConfigFault
  }
  
  public void forceWriteDefault() {}
  /**
   * check the read result; returns 1 if no read error
   */
  public byte updateReadStatus() {
    // Bit 0 of i3 is the error flag, and the low byte of i4 is passed on as the read error code.
    if( (BACnetClient.params_client.i3 & 1)==1 ) { // receive error flag
      setReadFault(BACnetClient.params_client.i4 & 0xFF);
      return 0;
    } else {
      // reset error
      this.setFaultStr(0);
      return 1;
    }
  }
  
  public void updatePointName() {
    // Fires changed on the pointName slot so the new name is published.
    this.pointName.copyFromStr(BACnetClient.params_client.s0);
    this.changed(KitConst.slotBACnetClientPoint_pointName);
  }
  
  public void updateWriteStatus() {
  }
  
  public int getBacPointType() {
    return -1;
  }
  
  public int updatePresentValue() {
    return -1;
  }
  
  /**
   * Queue a forced write of all priority inputs
   */
  public void forceWrite() {
    // FORCE updating of all slots
    this.writeIn(KitConst.str8,(byte)1);
    // Together with the str8 call above, this pushes all sixteen priority levels in order 1..16,
    // each with force flag 1.
    this.writeIn(KitConst.str9,(byte)1);
    this.writeIn(KitConst.str10,(byte)1);
    this.writeIn(KitConst.str11,(byte)1);
    this.writeIn(KitConst.str12,(byte)1);
    this.writeIn(KitConst.str13,(byte)1);
    this.writeIn(KitConst.str14,(byte)1);
    this.writeIn(KitConst.str15,(byte)1);
    this.writeIn(KitConst.str16,(byte)1);
    this.writeIn(KitConst.str17,(byte)1);
    this.writeIn(KitConst.str18,(byte)1);
    this.writeIn(KitConst.str19,(byte)1);
    this.writeIn(KitConst.str20,(byte)1);
    this.writeIn(KitConst.str21,(byte)1);
    this.writeIn(KitConst.str22,(byte)1);
    this.writeIn(KitConst.str23,(byte)1);
  }
  /**
   * Queue the priority level (1..16) that matches the given slot name
   */
  public void writeIn(teltaria.vm.StrRef prop,byte isForceWrite) {
    // Maps a slot name by reference to its priority level; for example, str12 pushes level 5. An
    // unmatched name pushes nothing.
    if(prop==KitConst.str8) {
     queue.push(1,isForceWrite);
    } else if(prop==KitConst.str9) {
     queue.push(2,isForceWrite);
    } else if(prop==KitConst.str10) {
     queue.push(3,isForceWrite);
    } else if(prop==KitConst.str11) {
     queue.push(4,isForceWrite);
    } else if(prop==KitConst.str12) {
     queue.push(5,isForceWrite);
    } else if(prop==KitConst.str13) {
     queue.push(6,isForceWrite);
    } else if(prop==KitConst.str14) {
     queue.push(7,isForceWrite);
    } else if(prop==KitConst.str15) {
     queue.push(8,isForceWrite);
    } else if(prop==KitConst.str16) {
     queue.push(9,isForceWrite);
    } else if(prop==KitConst.str17) {
     queue.push(10,isForceWrite);
    } else if(prop==KitConst.str18) {
     queue.push(11,isForceWrite);
    } else if(prop==KitConst.str19) {
     queue.push(12,isForceWrite);
    } else if(prop==KitConst.str20) {
     queue.push(13,isForceWrite);
    } else if(prop==KitConst.str21) {
     queue.push(14,isForceWrite);
    } else if(prop==KitConst.str22) {
     queue.push(15,isForceWrite);
    } else if(prop==KitConst.str23) {
     queue.push(16,isForceWrite);
    }
  }
  
  /* override in write method point
   */
  public byte writeInNative(int priority,byte isForceWrite) {
    // Default reports 0 and performs no write.
    return 0;
  }
  
  public int getHighestPriority() {
    return 0;
  }
  
  public void writeInNativeNull(int priority) {
    // do nothing if not overrided
  }
  
  public void writeHighPriority(teltaria.vm.StrRef prop) {
    // if not overrided do nothing
  }
  
  public void resetInOut() {
    // if not overrided do nothing
  }
  
  /**
   * 0 here blocks every queued write from changed() and every forced write in updatePoint.
   */
  public byte isWritable() {
    return 0;
  }
  
  /**
   * Codes -9..0 follow the table above. Any other code produces str34 followed by the decimal
   * code, so -10 gives str34 then "-10". Each call fires changed on the faultCause slot.
   */
  public void setFaultStr(int code) {
    switch(code) {
      case -9: // update failed
      super.faultCause.copyFromStr(KitConst.str50);
      break;
      case -8: // device in fault state
      super.faultCause.copyFromStr(KitConst.str49);
      break;
      case -7: // point register shared memory
      super.faultCause.copyFromStr(KitConst.str47);
      break;
      case -6: // invalid object ID
      super.faultCause.copyFromStr(KitConst.str48);
      break;
      case -5: // device not found
      super.faultCause.copyFromStr(KitConst.str46);
      break;
      case -4: // network shared memory not loaded
      super.faultCause.copyFromStr(KitConst.str45);
      break;
      case -3: // network not found
      super.faultCause.copyFromStr(KitConst.str44);
      break;
      case -2: // service not found
      super.faultCause.copyFromStr(KitConst.str1);
      break;
      case -1: // device not in shared memory
      super.faultCause.copyFromStr(KitConst.str43);
      break;
      case 0: // OK
      super.faultCause.copyFromStr(KitConst.str5);
      break;
      default:
      super.faultCause.copyFromStr(KitConst.str34);
      super.faultCause.concat(teltaria.vm.sys.Sys_n.intStr(code,teltaria.vm.sys.Sys.context));
      break;
    }
    this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  /**
   * Maps read error codes 33..38 to fixed texts; other codes get str34 plus the number, and
   * changed is fired on faultCause.
   */
  public void setReadFault(int code) {
    switch(code) {
      case 33:
      super.faultCause.copyFromStr(KitConst.str51);
      break;
      case 34:
      super.faultCause.copyFromStr(KitConst.str52);
      break;
      case 35:
      super.faultCause.copyFromStr(KitConst.str53);
      break;
      case 36:
      super.faultCause.copyFromStr(KitConst.str54);
      break;
      case 37:
      super.faultCause.copyFromStr(KitConst.str55);
      break;
      case 38:
      super.faultCause.copyFromStr(KitConst.str56);
      break;
      default:
      super.faultCause.copyFromStr(KitConst.str34);
      super.faultCause.concat(teltaria.vm.sys.Sys_n.intStr(code,teltaria.vm.sys.Sys.context));
      break;
    }
    this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_faultCause);
  }
  
  /**
   * Fills the caller's buffer for write error codes 33..45 and for 0, with the same str34 fallback
   * as the other mappers; unlike them, it fires no changed event.
   */
  public void setWriteFault(teltaria.vm.sys.Buf buf,int code) {
    switch(code) {
      case 33:
      buf.copyFromStr(KitConst.str51);
      break;
      case 34:
      buf.copyFromStr(KitConst.str52);
      break;
      case 35:
      buf.copyFromStr(KitConst.str53);
      break;
      case 36:
      buf.copyFromStr(KitConst.str54);
      break;
      case 37:
      buf.copyFromStr(KitConst.str55);
      break;
      case 38:
      buf.copyFromStr(KitConst.str56);
      break;
      case 39:
      buf.copyFromStr(KitConst.str57);
      break;
      case 40:
      buf.copyFromStr(KitConst.str58);
      break;
      case 41:
      buf.copyFromStr(KitConst.str59);
      break;
      case 42:
      buf.copyFromStr(KitConst.str60);
      break;
      case 43:
      buf.copyFromStr(KitConst.str61);
      break;
      case 44:
      buf.copyFromStr(KitConst.str62);
      break;
      case 45:
      buf.copyFromStr(KitConst.str63);
      break;
      case 0: // no error
      buf.copyFromStr(KitConst.str5);
      break;
      default:
      buf.copyFromStr(KitConst.str34);
      buf.concat(teltaria.vm.sys.Sys_n.intStr(code,teltaria.vm.sys.Sys.context));
      break;
    }
  }
  
  /**
   * Returns 1 if the point is disabled, has no object id, is unregistered or has a non-zero
   * status, and 0 only when all four checks pass.
   */
  public byte isConfigFault() {
    if( this.enable==0 ) {
      return 1;
    }
    if( objectId==-1 ) {
      return 1;
    }
    if( this.index==-1 ) {
      return 1;
    }
    if( this.status!=0 ) {
      return 1;
    }
    return 0;
  }
  
  /**
   * Sets status 2 on fault and 0 otherwise.
   */
  public void setFaultState(byte doFault) {
    if(doFault!=0) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,2);
    } else {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
    }
  }
  
  /**
   * Sets status 3 when disabled and 0 otherwise.
   */
  public void setDisabled(byte doFault) {
    if(doFault!=0) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,3);
    } else {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
    }
  }
  
  /**
   * Sets status 1 when down. On coming back up it re-arms bIsFirstTime if the parents are ready
   * and write-on-up is enabled on both the network and the point.
   */
  public void setDown(byte doFault) {
    if(doFault!=0) {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,1);
    } else {
      this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status,0);
      // reset fw features flags go up
      if( this.isParentOk()!=0 && this.getNetwork().writeOnUp!=0 && this.isEnableWriteOnUp()!=0 ) {
        bIsFirstTime=1;
      }
    }
  }
  public byte isEnableMaxWrite() {
    return 0;
  }
  public byte isEnableWriteOnUp() {
    return 0;
  }
  public byte isEnableWriteOnStart() {
    return 0;
  }

  /**
   * Sets the construction defaults: the point starts unconfigured (objectId -1), with a 5 s status
   * interval, a 1 s read interval and a down threshold of 3.
   */
  public void _iInit() {
    super._iInit();
    this.type=KitConst.typeBACnetClientPoint;
    
    objectId=-1;
    pointName._iInit(64);
    pointName.copyFromStr(KitConst.str5);
    writeDlyDone=0;
    bIsFirstTime=1; // starting value is true
    fault=0;
    pointStarted=0; 
    pointStartComplete=0; 
    checkStateCounter=0; 
    checkStateTimeout=5; 
    updateCounter=0; 
    updateTimeout=1; 
    isForceWrite=0;
    lastStatus=0;
    downCount=0; maxDownCount=3;
    // lastNullLvl gets a capacity of 10 and starts with the same text as the default point name.
    teltaria.vm.sys.Str_n._iInit(lastNullLvl,10,teltaria.vm.sys.Sys.context);
    teltaria.vm.sys.Str_n.copyFromStr(lastNullLvl,KitConst.str5,10,teltaria.vm.sys.Sys.context);
    queue._iInit();
    lastWriteTime=0;
    minWriteTime=0;
    writeQueue._iInit();
    writeDly=0;
    writeMachine=0;
    chkqueueHighPrio=0;
    lastHighPrio=0;
    isForceWriteDefault=0;
    forceWriteDelay=0;
  }
}
