/*
 * A client point reads a remote REAL property into out and writes in to it through
 * BACnetClientExt. A write is requested by setting isWriteNow, either when the in slot changes or
 * through forceWrite. Both paths require a writable point whose parent device, index, objectId and
 * status all check out. execute then runs a three-state machine: state 0 waits out the minimal
 * write interval, state 1 adds one cycle, and state 2 waits for writeReady and calls
 * writeInNative. writeStatus reads 1 while the interval runs, 2 while the device is not ready, and
 * 0 once a write starts or completes, or when nothing is pending.
 */
package teltaria.vm.easyioFWBacnetExt;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWBacnet.BACnetClientPoint;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * FloatProp for client
 *
 */
public class BACnetClientFloatProp
  extends BACnetClientPoint
{                                                                     
  public int pointType;                                               
  public int propType;                                                
  public Buf writeFaultCause = new Buf();                           
  public float out;                                                   
  public float in;                                                    
  public byte readWrite;                                              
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
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // The name is compared with == against KitConst.str0, so only that constant's slot triggers a
    // write, and the same four checks as forceWrite must all pass.
    if (slot.name == KitConst.str0)
    {
      boolean foundDevice = (super.isParentOk() != 0);
      boolean foundProperty = (((FwPoint)this).index != -1);
      boolean foundID = (super.objectId != -1);
      boolean foundValue = (((FwPoint)this).status == 0);

      if ((foundDevice == true) && (foundProperty == true) && (foundID == true) && (foundValue == true))
      {
        if (isWritable() != 0)
        {
          isWriteNow = 1;
        }
      }
    }
  }

  public void execute()
  {
    super.execute();

    // Calculate this property minimal write time based on device minimal write time
    if (super.dev != null)
    {
      // A device minWriteTime of 0 or -3 gives 0, 2 gives 5 and 12 gives 12, so any nonzero
      // interval is at least 5; with no device the previous value is kept.
      if (super.dev.minWriteTime <= 0)
      {
        super.minWriteTime = 0;
      }
      else if (super.dev.minWriteTime < 5)
      {
        super.minWriteTime = 5;
      }
      else
      {
        super.minWriteTime = super.dev.minWriteTime;
      }
    }

    if (super.writeDlyDone != 0)
    {
      // After a completed write minWriteRdy is 1, so the next request stamps lastWriteTime with
      // the current tick and the interval counts from that request; with minWriteTime 5, a request
      // made at tick t is written no earlier than t plus 5,000,000,000 ticks.
      if ((minWriteRdy != 0) && (isWriteNow != 0))
      {
// Start counting the minimal write time from now
        super.lastWriteTime = Sys_n.ticks(Sys.context);
        minWriteRdy = 0;
      }

// Run the simple state machine
      switch (super.writeMachine)
      {
        case 0 :
          {
            // minWriteTime is scaled by 1,000,000,000 ticks, and while the interval is still
            // running writeStatus is held at 1 even if nothing is pending.
            if (Sys_n.ticks(Sys.context) - super.lastWriteTime >= (super.minWriteTime * 1000000000L))
            {
              if (isWriteNow != 0)
              {
                super.writeMachine = 1;
                ((Component)this).setInt(KitConst.slotBACnetClientFloatProp_writeStatus, 0);
              }
              else
              {
// Nothing to write, clear the write status
                if (writeStatus != 0)
                {
                  ((Component)this).setInt(KitConst.slotBACnetClientFloatProp_writeStatus, 0);
                }
              }
            }
            else
            {
              ((Component)this).setInt(KitConst.slotBACnetClientFloatProp_writeStatus, 1);
            }
          }
          break;
        case 1 :
          {
            // State 1 only advances to 2, so at least one execute cycle passes between accepting a
            // write and checking readiness.
            super.writeMachine = 2;
          }
          break;
        case 2 :
          {
            // If writeReady stays 0, the machine remains in state 2 and retries each cycle with
            // writeStatus 2; isWriteNow stays set until the write goes out.
            if (writeReady() != 0)
            {
// Step 1 : write the value to device
              writeInNative(0, (byte)0);

// Step 2 : Set up the time count
              super.writeDly = Sys_n.ticks(Sys.context);

// Step 3 : clear the flag
              isWriteNow = 0;

// Step 4 : allow the next write request to restart the minimal write time
              minWriteRdy = 1;

// Step 5 : Go to next state
              super.writeMachine = 0;
              ((Component)this).setInt(KitConst.slotBACnetClientFloatProp_writeStatus, 0);
            }
            else
            {
// Not ready for a write yet, let's wait
              ((Component)this).setInt(KitConst.slotBACnetClientFloatProp_writeStatus, 2);
            }
          }
          break;
      }
    }
  }

//***********************************************************************
//* From BACnetObjPoint
//***********************************************************************

  public int getBacPointType()
  {
    // Maps pointType to the code the BACnet layer receives: 0 to 5 pass through, 6 to 9 map to 13,
    // 14, 19 and 8, and any other value falls back to 2.
    switch (pointType)
    {
      case 0 :
        return 0;
      case 1 :
        return 1;
      case 2 :
        return 2;
      case 3 :
        return 3;
      case 4 :
        return 4;
      case 5 :
        return 5;
      case 6 :
        return 13;
      case 7 :
        return 14;
      case 8 :
        return 19;
      case 9 :
        return 8;
      default :
        return 2;
    }
  }

  public int updatePresentValue()
  {
    // On a -1 result out keeps its previous value; otherwise the float the read left in f0 is
    // stored.
    int res = BACnetClientExt.getFloatProp(((FwDevice)this.dev).index, ((FwPoint)this).index);
    if (res != -1)
    {
      ((Component)this).setFloat(KitConst.slotBACnetClientFloatProp_out, BACnetClientExt.getParamClient().f0);
    }
    return res;
  }

  /**
   * execute calls this with issueWriteNow 0, so an invalid in is still sent, and BACnetClientExt
   * flags it as a NULL write; a nonzero issueWriteNow skips that case and returns 0.
   */
  public byte writeInNative(int arg, byte issueWriteNow)
  {
    float send2BACnet = in;
    if (Sys.isFloatValid(send2BACnet) != 0)
    {
      BACnetClientExt.setFloatProp(((FwDevice)this.dev).index, ((FwPoint)this).index, send2BACnet, getPropDataType());
    }
    else
    {
      if (issueWriteNow != 0) // If we're going to write, we don't write NULL
      return (byte)0;
      BACnetClientExt.setFloatProp(((FwDevice)this.dev).index, ((FwPoint)this).index, send2BACnet, getPropDataType()); // Write NULL
    }
    return 1;
  }

  public void forceWrite()
  {
    boolean foundDevice = (super.isParentOk() != 0);
    boolean foundProperty = (((FwPoint)this).index != -1);
    boolean foundID = (super.objectId != -1);
    boolean foundValue = (((FwPoint)this).status == 0);

    if ((foundDevice == true) && (foundProperty == true) && (foundID == true) && (foundValue == true))
    {
// flag a write for the write machine in execute
      if (isWritable() != 0)
      {
        isWriteNow = 1;
      }
    }
  }

  public byte writeReady()
  {
    // Re-reads the property to refresh the block; bit 2048 of i3 set means not ready, and a failed
    // read also counts as not ready.
    int res = BACnetClientExt.getFloatProp(((FwDevice)this.dev).index, ((FwPoint)this).index);
    if (res != -1)
    {
      return ((BACnetClientExt.getParamClient().i3 & 2048) != 0) ? (byte)0 : (byte)1;
    }
    return 0;
  }

  public void updateWriteStatus()
  {
    // Uses the i3 and i4 left in the shared block by the latest native call: bit 2 of i3 marks a
    // fault and bits 8 to 15 of i4 hold its code, so an i4 of 0x1A00 gives 26; without the bit,
    // the cause is reset with code 0.
    if ((BACnetClientExt.getParamClient().i3 & 2) == 2)
    {
      int code = ((BACnetClientExt.getParamClient().i4 >> 8) & 255);

// update writeFaultCause buffer
      super.setWriteFault(writeFaultCause, code);
      changed(KitConst.slotBACnetClientFloatProp_writeFaultCause);
    }
    else
    {
// update writeFaultCause buffer
      super.setWriteFault(writeFaultCause, 0);
      changed(KitConst.slotBACnetClientFloatProp_writeFaultCause);
    }
  }

  public void resetInOut()
  {
    ((Component)this).setFloat(KitConst.slotBACnetClientFloatProp_out, Float.NaN);
    ((Component)this).setFloat(KitConst.slotBACnetClientFloatProp_in, Float.NaN);
  }

  /**
   * Each enable flag counts only on a read-write point, so with readWrite 0 all three report 0
   * regardless of their own setting.
   */
  public byte isEnableMaxWrite()
  {
    return ((readWrite != 0) && (enableMaxWrite != 0)) ? (byte)1 : (byte)0;
  }

  public byte isEnableWriteOnUp()
  {
    return ((readWrite != 0) && (enableWriteOnUp != 0)) ? (byte)1 : (byte)0;
  }

  public byte isEnableWriteOnStart()
  {
    return ((readWrite != 0) && (enableWriteOnStart != 0)) ? (byte)1 : (byte)0;
  }

  public byte isWritable()
  {
    return (readWrite);
  }

  public int getPropTypeID()
  {
    // propType 0 and any unknown value give 69, and 1 gives 65.
    switch (propType)
    {
      case 0 :
        return 69;
      case 1 :
        return 65;
    }
// default option
    return 69;
  }

  public int getPropDataType()
  {
    return 4; // application tag REAL
  }

  /**
   * writeFaultCause gets a 64-byte buffer starting with KitConst.str1, in and out start as NaN,
   * and minWriteRdy starts at 1 so the first write request starts the interval count.
   */
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetClientFloatProp;

    writeFaultCause._iInit(64);
    writeFaultCause.copyFromStr(KitConst.str1);
    out = Float.NaN;
    in = Float.NaN;
    readWrite = 0;
    writeStatus = 0;
    enableMaxWrite = 0;
    enableWriteOnUp = 0;
    enableWriteOnStart = 0;
    isWriteNow = 0;
    minWriteRdy = 1;
    isFirmwareSupported = 0;
  }

  public static StrRef pointTypeRange;
  public static StrRef propTypeRange;
  public static StrRef writeStatusRange;
}
