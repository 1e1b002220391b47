/*
 * Mirrors one floating-point property of a remote BACnet object for a client point.
 * updatePresentValue reads the property through BACnetClientExt into out. A change to in, or a
 * call to forceWrite, only sets isWriteNow; execute then carries the write through the three-state
 * writeMachine (0 waiting, 1 one pass, 2 writing), holding each request until minWriteTime has
 * passed. start sets isFirmwareSupported, and while it is not 1 both the changed hook and execute
 * stop before any of this work.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGBacnet.BACnetClientPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientCusFloatProp
  extends BACnetClientPoint
{
  
  public static StrRef pointTypeRange;
  public int pointType;
  public int propID;
  /**
   * Write-fault text buffer; _iInit gives it a capacity of 64, and updateWriteStatus fills it
   * through setWriteFault.
   */
  public Buf writeFaultCause = new Buf();;
  public float out;
  public float in;
  public byte readWrite;
  public static StrRef writeStatusRange;
  public int writeStatus;
  public byte enableMaxWrite;
  public byte enableWriteOnUp;
  public byte enableWriteOnStart;
  public byte isWriteNow;
  public byte minWriteRdy;
  public byte isFirmwareSupported;
  
  public void start()
  {
    super.start();
    
    // _iInit leaves this flag at 0, so changed and execute do nothing until start has run.
    this.isFirmwareSupported = BACnetClientExt.isFirmwareSupported();
    if (this.isFirmwareSupported != 1)
    {
      // mark the point as faulted
      setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
      this.faultCause.copyFromStr(KitConst.fsOnlyMessage);
      return;
    }
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
    
    if (this.isFirmwareSupported != 1)
    {
      return;
    }
    
    boolean isInSlot;
    // Compared with ==, so this matches only when the slot's name is the very StrRef object held
    // in KitConst.inSlotName, whatever its text.
    if (slot.name == KitConst.inSlotName) {
      isInSlot = true;
    } else {
      isInSlot = false;
    }
    
    // A change to in queues a write only when the parent is ok, index and objectId are not -1,
    // status is 0 and readWrite is nonzero; the write itself happens later in execute.
    if (
    
      (isInSlot) && 
      (isParentOk() != 0) && 
      (this.index != -1) && 
      (this.objectId != -1) && 
      (this.status == 0) && 
      (isWritable() != 0))
    {
      
      this.isWriteNow = ((byte)1);
    }
  }
  
  public void execute()
  {
    // Checked before super.execute, so on unsupported firmware the base class's execute is skipped
    // as well.
    if (this.isFirmwareSupported != 1)
    {
      return;
    }
    
    super.execute();
    if (this.dev != null)
    {
      boolean noMinWrite;
      // Clamps the device's minimum write interval: 0 or below gives 0 (no wait), 1 to 4 is raised
      // to 5, and 5 or more is kept, e.g. 3 gives 5 and 12 gives 12.
      if (this.dev.minWriteTime <= 0) {
        noMinWrite = true;
      } else {
        noMinWrite = false;
      }
      if (noMinWrite)
      {
        this.minWriteTime = ((byte)0);
      }
      else if (this.dev.minWriteTime < 5)
      {
        this.minWriteTime = ((byte)5);
      }
      else
      {
        this.minWriteTime = this.dev.minWriteTime;
      }
    }
    
    if (this.writeDlyDone != 0)
    {
      // minWriteRdy is 1 only between writes, so the tick is taken once, when a new request is
      // first seen; the wait below counts from that request, not from the previous write.
      if (
      
        (this.minWriteRdy != 0) && (this.isWriteNow != 0))
      {
        this.lastWriteTime = Sys_n.ticks(Sys.context);
        this.minWriteRdy = ((byte)0);
      }
      switch (this.writeMachine)
      {
      case 0: 
        // With minWriteTime 5 and a request stamped at tick T, state 0 reports writeStatus 1 until
        // tick T + 5,000,000,000; with minWriteTime 0 it passes on the same call that stamped it.
        if (
          (Sys_n.ticks(Sys.context) - this.lastWriteTime >= 1000000000L * this.minWriteTime))
        {
          if (this.isWriteNow != 0)
          {
            this.writeMachine = ((byte)1);
            setInt(KitConst.slotBACnetClientCusFloatProp_writeStatus, 0);
          }
          else if (this.writeStatus != 0)
          {
            setInt(KitConst.slotBACnetClientCusFloatProp_writeStatus, 0);
          }
        }
        else {
          setInt(KitConst.slotBACnetClientCusFloatProp_writeStatus, 1);
        }
        break;
      // State 1 only advances to 2, so the write is tried no earlier than the next execute call.
      case 1: 
        this.writeMachine = ((byte)2);
        break;
      case 2: 
        // While writeReady returns 0 the machine stays in state 2 and writeStatus reads 2, so the
        // write is retried on every call.
        if (writeReady() != 0)
        {
          writeInNative(0, (byte)0);
          this.writeDly = Sys_n.ticks(Sys.context);
          


          // Clearing the request, re-arming minWriteRdy and returning to state 0 let the next
          // change to in start a fresh timed cycle.
          this.isWriteNow = ((byte)0);
          this.minWriteRdy = ((byte)1);
          this.writeMachine = ((byte)0);
          setInt(KitConst.slotBACnetClientCusFloatProp_writeStatus, 0);
        }
        else
        {
          setInt(KitConst.slotBACnetClientCusFloatProp_writeStatus, 2);
        }
        break;
      }
    }
  }
  


  /**
   * Maps pointType to the object-type number passed on: 0 to 5 pass through, 6 gives 13, 7 gives
   * 14, 8 gives 19, 9 gives 8, and any other value falls back to 2.
   */
  public int getBacPointType()
  {
    int i = 2;
    switch (this.pointType)
    {
    case 0: 
      i = 0;
      break;
    case 1: 
      i = 1;
      break;
    case 2: 
      i = 2;
      break;
    case 3: 
      i = 3;
      break;
    case 4: 
      i = 4;
      break;
    case 5: 
      i = 5;
      break;
    case 6: 
      i = 13;
      break;
    case 7: 
      i = 14;
      break;
    case 8: 
      i = 19;
      break;
    case 9: 
      i = 8;
    }
    return i;
  }
  

  public int updatePresentValue()
  {
    // A result of -1 means the read failed and out is left alone; otherwise f0 of the client
    // parameter block is stored in out through its slot.
    int i = BACnetClientExt.getFloatProp(this.dev.index, this.index);
    

    if (i != -1) {
      setFloat(KitConst.slotBACnetClientCusFloatProp_out, BACnetClientExt.getParamClient().f0);
    }
    return i;
  }
  

  public byte writeInNative(int level, byte flag)
  {
    // With flag 1 an in value that Sys.isFloatValid rejects is not sent and 0 is returned; execute
    // passes flag 0, so it sends whatever in holds.
    float in_nat = this.in;
    
    if (Sys.isFloatValid(in_nat) != 0) {
      BACnetClientExt.setFloatProp(this.dev.index, this.index, in_nat, getPropDataType());
    } else {
      if (flag == 1)
      {
        return 0;
      }
      BACnetClientExt.setFloatProp(this.dev.index, this.index, in_nat, getPropDataType());
    }
    return 1;
  }
  
  public void forceWrite()
  {
    if (
      (isParentOk() != 0) && 
      (this.index != -1) && 
      (this.objectId != -1) && 
      (this.status == 0) && 
      (isWritable() != 0))
    {

      this.isWriteNow = ((byte)1);
    }
  }
  
  public byte writeReady()
  {
    // Returns 1 only when the read does not return -1 and bit 0x800 of the client parameter
    // block's i3 is clear.
    int i = BACnetClientExt.getFloatProp(this.dev.index, this.index);
    int j = 0;
    if (i != -1)
    {

      if ((BACnetClientExt.getParamClient().i3 & 0x800) != 0) {
        return 0;
      }
      return 1;
    }
    return 0;
  }
  
  public void updateWriteStatus()
  {
    boolean writeFailed;
    // When bit 0x2 of i3 is set, the fault code is bits 8 to 15 of i4, e.g. i4 = 0x1234 gives 0x12
    // (18); otherwise code 0 is set.
    if ((BACnetClientExt.getParamClient().i3 & 0x2) == 2) {
      writeFailed = true;
    } else {
      writeFailed = false;
    }
    
    if (writeFailed == true)
    {
      int i = BACnetClientExt.getParamClient().i4 >> 8 & 0xFF;
      setWriteFault(this.writeFaultCause, i);
      // This goes through this class's changed hook too, but only the in slot can queue a write
      // there.
      changed(KitConst.slotBACnetClientCusFloatProp_writeFaultCause);
    }
    else
    {
      setWriteFault(this.writeFaultCause, 0);
      changed(KitConst.slotBACnetClientCusFloatProp_writeFaultCause);
    }
  }
  
  public void resetInOut()
  {
    setFloat(KitConst.slotBACnetClientCusFloatProp_out, Float.NaN);
    setFloat(KitConst.slotBACnetClientCusFloatProp_in, Float.NaN);
  }
  
  public byte isEnableMaxWrite()
  {
    byte b;
    // Each of these three options counts only when readWrite is also nonzero, so a read-only point
    // reports 0 for all of them.
    if ((this.readWrite != 0) && (this.enableMaxWrite != 0)) {
      b = 1;
    } else {
      b = 0;
    }
    return b;
  }
  
  public byte isEnableWriteOnUp()
  {
    byte b;
    if ((this.readWrite != 0) && (this.enableWriteOnUp != 0)) {
      b = 1;
    } else {
      b = 0;
    }
    return b;
  }
  
  public byte isEnableWriteOnStart()
  {
    byte b;
    if ((this.readWrite != 0) && (this.enableWriteOnStart != 0)) {
      b = 1;
    } else {
      b = 0;
    }
    return b;
  }
  
  public byte isWritable()
  {
    return this.readWrite;
  }
  
  public int getPropTypeID()
  {
    return this.propID;
  }
  
  public int getPropDataType()
  {
    return 4;
  }
  
  public void _iInit()
  {
    super._iInit();
    this.type = KitConst.typeBACnetClientCusFloatProp;
    this.writeFaultCause._iInit(64);
    this.writeFaultCause.copyFromStr(KitConst.emptyStr);
    this.out = Float.NaN;
    this.in = Float.NaN;
    this.readWrite = 0;
    this.writeStatus = 0;
    this.enableMaxWrite = 0;
    this.enableWriteOnUp = 0;
    this.enableWriteOnStart = 0;
    this.isWriteNow = 0;
    // Starting at 1 lets the first request stamp lastWriteTime in execute.
    this.minWriteRdy = ((byte)1);
    this.isFirmwareSupported = 0;
  }
}
