/*
 * Models one BACnet client point that sits under a client network and device in the component
 * tree, registers itself with the native BACnetClient under the device's index, and then polls it.
 * execute runs a one-time start sequence until pointStarted is set, then on timed ticks calls
 * updateStatus to set the status slot and fault text, and updatePoint to read the present value
 * and name. Slot changes reach changed, which re-enables the point, resets outputs or queues
 * writes for levels 1 to 16. net and dev are cached lazily and shared by every method that needs
 * the parent's index or flags.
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

public class BACnetClientPoint extends FgPoint
  {

  // methods
  public BACnetClientNETwork getNetwork()
    {
    App app = Sys.app;
    for (Component comp = app.lookup(parent & 0xFFFF); comp != null; comp = app.lookup(comp.parent & 0xFFFF))
      if (comp.type.is(KitConst.typeBACnetClientNETwork) != 0) return (BACnetClientNETwork)comp;
    return null;
    }

  public BACnetClientDevices getDevice()
    {
    App app = Sys.app;
    for (Component comp = app.lookup(parent & 0xFFFF); comp != null; comp = app.lookup(comp.parent & 0xFFFF))
      if (comp.type.is(KitConst.typeBACnetClientDevices) != 0) return (BACnetClientDevices)comp;
    return null;
    }

  public byte isParentOk()
    {
    if (net == null) net = getNetwork();
    if (dev == null) dev = getDevice();
    if ((net != null) && (dev != null))
      if ((net.shareMemLoaded != 0) && (dev.index != -1)) return 1;
    return 0;
    }

  
  // virtual methods
  public void start()
    {
    super.start();
    checkStateCounter = Sys_n.ticks(Sys.context);
    lastWriteTime = Sys_n.ticks(Sys.context);
    writeDly = Sys_n.ticks(Sys.context);
    }
    
  public void stop()
    {
    if (index != -1)
      {
      BACnetClient.enablePoint(0, dev.index, index, 0, 0);
      BACnetClient.unregisterPoint(dev.index, index);
      }
    super.stop();
    }

  public void execute()
    {
    if (pointStarted == 0)
      {
      net = getNetwork();
      if (net == null)
        {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
        setFaultStr(-3);
        return;
        }
      if (net.networkStarted != 0)
        {
        if (net.shareMemLoaded == 0)
          {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
          setFaultStr(-4);
          pointStarted = 1;
          checkStateCounter = Sys_n.ticks(Sys.context);
          updateCounter = Sys_n.ticks(Sys.context);
          return;
          }
  
        dev = getDevice();
        if (dev == null)
          {
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
          setFaultStr(-5);
          return;
          }

        if (dev.deviceStarted != 0)
          {
          if (dev.index == -1)
            {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultStr(-1);
            pointStarted = 1;
            checkStateCounter = Sys_n.ticks(Sys.context);
            updateCounter = Sys_n.ticks(Sys.context);
            return;
            }

          // Asks the native client for a point slot under the device's index and stores the result
          // in the index slot. A result of -1 is reported as fault -7 below.
          setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, BACnetClient.registerPoint(dev.index));
          if (index == -1)
            {
            setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            setFaultStr(-7);
            }
          else
            {
            if (objectId == -1)
              {
              setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
              setFaultStr(-6);
              }
            else
              {
              // Only an enabled point with a valid object id is switched on in the native client
              // with its point type. A disabled point gets status 3 and no fault text.
              if (enable != 0)
                {
                BACnetClient.enablePoint(enable != 0 ? 1 : 0, dev.index, index, objectId, getBacPointType());
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
                setFaultStr(0);
                }
              else
                {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
                setFaultStr(0);
                }
              }

            // With writeOnStart set on the network, a writable point forces all priority levels to
            // be written on its first updatePoint.
            if ((net.writeOnStart != 0) && (isWritable() != 0)) isForceWrite = 1;
            }
          checkStateCounter = Sys_n.ticks(Sys.context);
          updateCounter = Sys_n.ticks(Sys.context);
          pointStarted = 1;
          }
        }
      }
    else
      {
      // The timeouts are counted in whole units of 1000000000 ticks. With checkStateTimeout 5, the
      // status is re-checked once 5000000000 ticks have passed since the last check. With
      // updateTimeout 1, the point updates every 1000000000 ticks.
      if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L)
        {
        updateStatus();
        checkStateCounter = Sys_n.ticks(Sys.context);
        }
      if (Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout * 1000000000L)
        {
        // Values are polled only while the status is 0, which updateStatus keeps current.
        if (status == 0)
          {
          updatePoint();
          }
        updateCounter = Sys_n.ticks(Sys.context);
        }
      }
    // writeDlyDone becomes 1 once more than 30 units of 1000000000 ticks have passed since start,
    // and stays 1.
    if (Sys_n.ticks(Sys.context) - writeDly > 30L * 1000000000L) writeDlyDone = 1;
    }



  public void changed(Slot slot)
    {
    super.changed(slot);

    if (slot.name == KitConst.str85)
      {
      // Acts only on a transition into status 0, so repeated writes of 0 do not re-trigger forced
      // writes. lastStatus records each new value for the next comparison.
      if ((lastStatus != status) && (status == 0))
        {
        if ((isConfigFault()) == 0) //driver not in config fault
          {
          if (isParentOk() != 0)
            {
            if ((net.writeOnUp != 0) && (isWritable() != 0)) isForceWrite = 1;
            }
          }
        }
      lastStatus = status;
      }
    else if ((slot.name == KitConst.str25) || (slot.name == KitConst.str31))
      {
      // A change to either slot re-sends the enable state to the native client, but only when the
      // parents are ready and the point is registered with an object id.
      if (isParentOk() != 0)
        {
        if ((index != -1) && (objectId != -1))
          BACnetClient.enablePoint(enable != 0 ? 1 : 0, dev.index, index, objectId, getBacPointType());
        }

      // Outputs are reset when the point is disabled, or on any change to the KitConst.str31 slot
      // even while enabled.
      if ((enable == 0) || (slot.name == KitConst.str31))
        {
        resetInOut();
        }
      }
    else if (Str_n.startsWith(slot.name, KitConst.str26, Sys.context) != 0)
      {
      // Slots whose names start with KitConst.str26, except KitConst.str86, are input levels. A
      // change is queued as an unforced write only when the point is registered, in status 0 and
      // writable.
      if ((slot.name != KitConst.str86))
        {
        if (isParentOk() != 0)
          {
          if (((index != -1) && (objectId != -1)) && (status == 0))
            {
            if (isWritable() != 0)
              {
              writeIn(slot.name, (byte) 0);
              }
            }
          }
        }
      }
    }

  public void updateStatus()
    {
  
    BACnetService servicePtr = (BACnetService)Sys.app.lookupService(KitConst.typeBACnetService);
    
    if (servicePtr == null)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-2);
      return;
      }

    if (net == null) net = getNetwork();
    if (net == null)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-3);
      return;
      }

    if (net.shareMemLoaded == 0)
      {
      // Losing the network's shared memory clears the index and pointStarted, so execute registers
      // the point again once memory is back.
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, -1);
      pointStarted = 0;
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-4);
      return;
      }

    if (dev == null) dev = getDevice();
    if (dev == null)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-5);
      return;
      }

    if (dev.index == -1)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-1);
      return;
      }

    if (index == -1)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-7);
      return;
      }

    if (enable == 0)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      setFaultStr(0);
      return;
      }

    if (objectId <= -1)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-6);
      return;
      }

    // Device state 1 counts consecutive checks. Status 1 is written and outputs reset on the check
    // where downCount equals maxDownCount. With the defaults (3 checks, 5-unit interval) that is
    // about 15 units after the first down check. Other states reset the count.
    if (dev.status == 1)
      {
      downCount++;
      if (downCount == maxDownCount)
        {
        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
        resetInOut();
        }
      setFaultStr(0);
      }
    else if (dev.status == 2)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      setFaultStr(-8);
      downCount = 0;
      }
    else
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      downCount = 0;
      }
    }

  public void updatePoint()
    {
    if (isConfigFault() != 0) return; //driver config fault return;
    if (isParentOk() == 0) return; //parent is not ok
    if (status != 0) return; //point not in good config
    
    if (isForceWrite != 0)
      {
      if (status != 0) return;
      
      if(isWritable() != 0) 
        {
        forceWrite();
        isForceWrite = 0;
        }
      }
    
    // updatePresentValue returns -1 in this class, which is treated as a failed update (fault -9).
    // The read status and name are then not refreshed.
    if (updatePresentValue() == -1) //App Specific Call to get point present value
      {
      setFaultStr(-9);
      return;
      }
    if (updateReadStatus() != 0) updatePointName();
    updateWriteStatus();
    }

  public byte updateReadStatus()
    {
    if ((BACnetClient.params_client.i3 & 0x01) == 0x01)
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
  
  public void updatePointName()
    {
    pointName.copyFromStr(BACnetClient.params_client.s0);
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
  
  
  public void forceWrite()
    {
    writeIn(KitConst.str8, (byte) 1);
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
    }  

  public void writeIn(StrRef slotName, byte writeForce)
    {
    if (slotName == KitConst.str8)       queue.push(1, writeForce);
    else if (slotName == KitConst.str9)  queue.push(2, writeForce);
    else if (slotName == KitConst.str10) queue.push(3, writeForce);
    else if (slotName == KitConst.str11) queue.push(4, writeForce);
    else if (slotName == KitConst.str12) queue.push(5, writeForce);
    else if (slotName == KitConst.str13) queue.push(6, writeForce);
    else if (slotName == KitConst.str14) queue.push(7, writeForce);
    else if (slotName == KitConst.str15) queue.push(8, writeForce);
    else if (slotName == KitConst.str16) queue.push(9, writeForce);
    else if (slotName == KitConst.str17) queue.push(10, writeForce);
    else if (slotName == KitConst.str18) queue.push(11, writeForce);
    else if (slotName == KitConst.str19) queue.push(12, writeForce);
    else if (slotName == KitConst.str20) queue.push(13, writeForce);
    else if (slotName == KitConst.str21) queue.push(14, writeForce);
    else if (slotName == KitConst.str22) queue.push(15, writeForce);
    else if (slotName == KitConst.str23) queue.push(16, writeForce);
    }

  public byte writeInNative(int level, byte writeForce)
    {
    return 0;
    }

  public byte isWritable()
    {
    return 0;
    }

  public int getHighestPriority()
    {
    return 0;
    }

  public void writeInNativeNull(int level)
    {
    }

  public void writeHighPriority(StrRef value)
    {
    }

  public void resetInOut()
    {
    }

  public void setFaultStr(int iTmp)
    {
    switch (iTmp - (-9))
      {
      case 0:
        faultCause.copyFromStr(KitConst.str94);
        break; //update failed
      case 1:
        faultCause.copyFromStr(KitConst.str93);
        break; //device fault
      case 2:
        faultCause.copyFromStr(KitConst.str91);
        break; //point share mem
      case 3:
        faultCause.copyFromStr(KitConst.str92);
        break; //invalid object id
      case 4:
        faultCause.copyFromStr(KitConst.str90);
        break; //device not found
      case 5:
        faultCause.copyFromStr(KitConst.str89);
        break; //network share mem
      case 6:
        faultCause.copyFromStr(KitConst.str88);
        break; //network not found
      case 7:
        faultCause.copyFromStr(KitConst.str1);
        break;          //service not found
      case 8:
        faultCause.copyFromStr(KitConst.str87);
        break; //device share mem
      case 9:
        faultCause.copyFromStr(KitConst.str5);
        break;          //ok
      default:
        faultCause.copyFromStr(KitConst.str34);
        faultCause.concat(Sys_n.intStr(iTmp, Sys.context));
        break;
      }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }
 
  public void setReadFault(int iTmp)
    {
    switch (iTmp - 33)
      {
      case 0:
        faultCause.copyFromStr(KitConst.str95);
        break;
      case 1:
        faultCause.copyFromStr(KitConst.str96);
        break;
      case 2:
        faultCause.copyFromStr(KitConst.str97);
        break;
      case 3:
        faultCause.copyFromStr(KitConst.str98);
        break;
      case 4:
        faultCause.copyFromStr(KitConst.str99);
        break;
      case 5:
        faultCause.copyFromStr(KitConst.str100);
        break;
      default:
        faultCause.copyFromStr(KitConst.str34);
        faultCause.concat(Sys_n.intStr(iTmp, Sys.context));
        break;
      }
    changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }
  
  public void setWriteFault(Buf out, int iTmp)
    {
    switch (iTmp - 33)
      {
      case 0:
        out.copyFromStr(KitConst.str95);
        break;
      case 1:
        out.copyFromStr(KitConst.str96);
        break;
      case 2:
        out.copyFromStr(KitConst.str97);
        break;
      case 3:
        out.copyFromStr(KitConst.str98);
        break;
      case 4:
        out.copyFromStr(KitConst.str99);
        break;
      case 5:
        out.copyFromStr(KitConst.str100);
        break;

      case 6:
        out.copyFromStr(KitConst.str101);
        break;
      case 7:
        out.copyFromStr(KitConst.str102);
        break;
      case 8:
        out.copyFromStr(KitConst.str103);
        break;
      case 9:
        out.copyFromStr(KitConst.str104);
        break;
      case 10:
        out.copyFromStr(KitConst.str105);
        break;
      case 11:
        out.copyFromStr(KitConst.str106);
        break;
      case 12:
        out.copyFromStr(KitConst.str107);
        break;
      default:
        if (iTmp == 0) out.copyFromStr(KitConst.str5);
        else
          {
          out.copyFromStr(KitConst.str34);
          out.concat(Sys_n.intStr(iTmp, Sys.context));
          }
        break;
      }
    }

  public byte isConfigFault()
    {
    if (enable == 0) return 1; //point is not enabled
    if (objectId == -1) return 1; //point objectid is not set
    if (index == -1) return 1; //point not in recognized in shared memory
    if (status != 0) return 1; //point not in good config
    return 0;
    }

  public void setFaultState(byte inFault)
    {
    if (inFault != 0)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      }
    else
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      }
    }

  public void setDisabled(byte disabled)
    {
    if (disabled != 0)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
      }
    else
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      }
    }

  public void setDown(byte inDown)
    {
    if (inDown != 0)
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
      }
    else
      {
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
      // When the point comes back up with ready parents and writeOnUp set, bIsFirstTime is raised
      // again.
      if ((isParentOk() != 0))
        if (getNetwork().writeOnUp != 0) bIsFirstTime = 1;
      }
    }


  public void _iInit()
    {
    super._iInit();
    type = KitConst.typeBACnetClientPoint;

    objectId = -1;
    
    pointName._iInit(64);
    pointName.copyFromStr(KitConst.str5);

    writeDlyDone  = 0;
    bIsFirstTime  = 1;
    fault         = 0;
    pointStarted = 0;
    pointStartComplete = 0;
    
    checkStateCounter = 0L;
    checkStateTimeout = 5;
    updateCounter = 0L;
    updateTimeout = 1L;
    isForceWrite = 0;
    lastStatus = 0;
    downCount = 0;
    maxDownCount = 3;
    Str_n._iInit(lastNullLvl, 10, Sys.context);
    Str_n.copyFromStr(lastNullLvl, KitConst.str5, 10, Sys.context);
    queue._iInit();
    lastWriteTime = 0L;
    minWriteTime = 0;
    writeQueue._iInit();
    writeDly = 0L;
    writeMachine = 0;
    chkqueueHighPrio = 0;
    lastHighPrio = 0;
    }
    

  // Attributes
  public Buf pointName=new Buf();
  /**
   * Cached network and device ancestors, filled by execute, isParentOk and updateStatus and reused
   * for their flags and index.
   */
  public BACnetClientNETwork net;
  public BACnetClientDevices dev;

  public byte writeDlyDone;
  public byte bIsFirstTime;
  public byte fault;
  public byte pointStarted;
  public byte pointStartComplete;
  public int objectId;

  public long checkStateCounter;
  /**
   * Interval between status checks, in units of 1000000000 ticks.
   */
  public long checkStateTimeout;
  public long updateCounter;
  public long updateTimeout;
  /**
   * Set to request that forceWrite run on the next updatePoint. It is cleared only after a
   * writable point has queued all levels.
   */
  public byte isForceWrite;
  public int lastStatus;

   public StrRef    lastNullLvl   = StrRef.make(10);
   /**
    * Holds the pending level numbers 1 to 16 with their force flags, pushed by writeIn.
    */
   public queueStack    queue      =  new queueStack();
   public long lastWriteTime;
   public int minWriteTime;
   public queueStack    writeQueue   =  new queueStack();
   public long writeDly;
   public int maxDownCount;
   /**
    * Consecutive device-state-1 checks. Reset to 0 by any other device state.
    */
   public int downCount;
   public int chkqueueHighPrio;
   public int lastHighPrio;
   
  public int writeMachine;

  public static int writeDlyTime;
  
  public static int OBJECT_TYPE_AI;
  public static int OBJECT_TYPE_AO;
  public static int OBJECT_TYPE_AV;
  public static int OBJECT_TYPE_BI;
  public static int OBJECT_TYPE_BO;
  public static int OBJECT_TYPE_BV;
  public static int OBJECT_TYPE_MSI;
  public static int OBJECT_TYPE_MSO;
  public static int OBJECT_TYPE_MSV;

  public static int FAULT_OK;
  public static int FAULT_DEV_FAULT;
  public static int FAULT_NETWORK_NOT_FOUND;
  public static int FAULT_NETWORK_SHARE_MEM;
  public static int FAULT_DEV_NOT_FOUND;
  public static int FAULT_DEV_SHARE_MEM;
  public static int FAULT_INVALID_OBJID;
  public static int FAULT_SHARE_MEM;
  public static int FAULT_SVC_NOT_FOUND;
  public static int FAULT_UPDATE_FAILED;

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

  public static int WR_STATE_OK;
  public static int WR_STATE_MINWRTIME;
  public static int WR_STATE_NATIVEWR;

  public static int WR_MACHINE_IDLE;
  public static int WR_MACHINE_CHKQUEUE;
  public static int WR_MACHINE_WRITEQUEUE;

  }
