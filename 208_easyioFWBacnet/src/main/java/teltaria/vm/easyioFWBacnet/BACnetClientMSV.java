/*
 * Drives one BACnet multi-state value point on a remote device. Sixteen priority inputs plus a
 * relinquish default feed a write state machine in execute. Each cycle it drains the inherited
 * queue, relinquishes priorities more urgent than the highest active one, and then writes the
 * winning priority's value through BACnetClient. Reads in updatePresentValue, writeReady and
 * updateWriteStatus all go through getMultiStateValue or the shared BACnetClient.params_client
 * fields. Writes are spaced by a clamped minimum write time and gated by the inherited
 * writeDlyDone flag, and only proceed when writeReady reports the point idle.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * BACnetClientMSV.
 */
public class BACnetClientMSV
    extends BACnetClientPoint
{

  /**
   * Holds the write fault text; updateWriteStatus refills it from the fault code, and _iInit sizes
   * it to 64 bytes.
   */
  public Buf writeFaultCause = new Buf();

  /**
   * Set only by updatePresentValue, from params_client.res after a successful read.
   */
  public int presentValue;
  /**
   * Priority inputs in1 (most urgent) to in16; zero means the slot is inactive, so
   * getHighestPriority skips it and writeInNative treats it as null.
   */
  public int in1;
  public int in2;
  public int in3;
  public int in4;
  public int in5;
  public int in6;
  public int in7;
  public int in8;
  public int in9;
  public int in10;
  public int in11;
  public int in12;
  public int in13;
  public int in14;
  public int in15;
  public int in16;

  /**
   * Master write enable; each isEnable* helper returns 1 only when this and its own flag are both
   * nonzero.
   */
  public byte readWrite;  // bool

  public static StrRef writeStatusRange;
  public int writeStatus;  // enum=writeStatusRange
  /**
   * Value written at priority 17 when no slot is active; writeInNative sends 1 in place of 0, and
   * _iInit starts it at 1.
   */
  public int relinquishDef;
  public byte enableMaxWrite;  // bool
  public byte enableWriteOnUp;  // bool
  public byte enableWriteOnStart;  // bool
  /**
   * Set to 1 when a write cycle finishes, so the next non-empty queue restarts the minimum-write
   * timer.
   */
  public byte minWriteRdy;  // bool

  public void forceWriteDefault()
  {
    // Only writes when the point reports ready; otherwise isForceWriteDefault stays set, so the
    // forced write can happen on a later call.
    if (writeReady() != 0)
    {
      // Priority 0x11 is 17, the same slot writeInNative uses for relinquishDef.
      BACnetClient.setMultiStateValue(((FwDevice)((BACnetClientPoint)this).dev).index, ((FwPoint)this).index, 0x11, relinquishDef);
      ((BACnetClientPoint)this).isForceWriteDefault = 0;
    }     
  
  }
  public void execute()
  {
    super.execute();
    
    if(((BACnetClientPoint)this).dev != null)
    {
      // Clamps the device setting: zero or negative gives 0 (no spacing), 1 to 4 becomes 5, and 5
      // or more is used as is. For example, a device value of 3 yields 5.
      if(!(((BACnetClientPoint)this).dev.minWriteTime > 0))
      {
        ((BACnetClientPoint)this).minWriteTime = 0;
      }
      else if(!(((BACnetClientPoint)this).dev.minWriteTime >= 5))
      {
        ((BACnetClientPoint)this).minWriteTime = 5;
      }
      else
      {
        ((BACnetClientPoint)this).minWriteTime = ((BACnetClientPoint)this).dev.minWriteTime;
      }
    }
    if (((BACnetClientPoint)this).writeDlyDone != 0)
    {
      // Timestamps the first change that arrives after a finished cycle, so the state 0 delay
      // counts from that change and not from the last write.
      if(minWriteRdy != 0 && (((BACnetClientPoint)this).queue.isEmpty() == 0))
      {
    	  ((BACnetClientPoint)this).lastWriteTime = Sys_n.ticks(Sys.context);
    	  minWriteRdy = 0;
      }
      switch(((BACnetClientPoint)this).writeMachine)
      {
        case 0: 
          // minWriteTime is scaled by 1e9 ticks, so a value of 5 waits 5,000,000,000 ticks after
          // lastWriteTime. While waiting, writeStatus is 1.
          if (Sys_n.ticks(Sys.context)-lastWriteTime >= (((BACnetClientPoint)this).minWriteTime * 1000000000L))
          {
        	if(((BACnetClientPoint)this).queue.isEmpty() == 0)
        	{  ((BACnetClientPoint)this).writeMachine = 1;
        		this.setInt(KitConst.slotBACnetClientMSV_writeStatus,0); 
        	}
        	else
        	{  if(writeStatus != 0)
        		this.setInt(KitConst.slotBACnetClientMSV_writeStatus,0); 
        	}
          }
          else
          {this.setInt(KitConst.slotBACnetClientMSV_writeStatus,1); }
          break;
          
        case 1:    // move queued priorities above the highest active one into the write queue
        {
          // Caps the drain at 16 entries per pass, one for each priority slot.
          int i=0;
          if(((BACnetClientPoint)this).queue.isEmpty() == 0)
          {
            ((BACnetClientPoint)this).chkqueueHighPrio = getHighestPriority();
            while(((((BACnetClientPoint)this).queue.isEmpty() == 0) && (i<16)))
            {
              // A queued priority numbered below the highest active one belongs to a slot that is
              // now zero. For example, with in5 active and queue entries 1, 5 and 8, only 1 moves
              // to writeQueue; every entry is popped either way.
              if((((BACnetClientPoint)this).queue.getPriority() < ((BACnetClientPoint)this).chkqueueHighPrio) || (((BACnetClientPoint)this).chkqueueHighPrio == 0x00))
              {
                ((BACnetClientPoint)this).writeQueue.push(((BACnetClientPoint)this).queue.getPriority(),((BACnetClientPoint)this).queue.isSkipNull());
              }
              ((BACnetClientPoint)this).queue.pop();
              i++;
            }
          }
          ((BACnetClientPoint)this).writeMachine = 2;
          break;   
        }
        case 2:
          // Sends at most one relinquish per call. While writeQueue still has entries the machine
          // stays in state 2, and writeStatus is 2 whenever the point is busy.
          if(((BACnetClientPoint)this).writeQueue.isEmpty() == 0)
          {
            if(writeReady() != 0)
            {
              this.setInt(KitConst.slotBACnetClientMSV_writeStatus,0); 
              // Writes 0 at that priority. writeInNativeNull ignores 17, so a queued
              // relinquish-default entry produces no write here.
              writeInNativeNull(((BACnetClientPoint)this).writeQueue.getPriority());
              ((BACnetClientPoint)this).writeDly = Sys_n.ticks(Sys.context);
              ((BACnetClientPoint)this).writeQueue.pop();
            }
            else
            { this.setInt(KitConst.slotBACnetClientMSV_writeStatus,2);  }
          }
          else
          {
            // Once the relinquishes are done, writes the winning slot's value, or relinquishDef
            // when the result was 17.
            if (((BACnetClientPoint)this).chkqueueHighPrio > 0)     
            {
              // Returning here leaves writeMachine at 2, so the final write is retried on the next
              // execute.
              if (writeReady() == 0)
                return;
              writeInNative(((BACnetClientPoint)this).chkqueueHighPrio,(byte)0);
              ((BACnetClientPoint)this).writeDly = Sys_n.ticks(Sys.context);
              ((BACnetClientPoint)this).lastHighPrio = ((BACnetClientPoint)this).chkqueueHighPrio;
              this.setInt(KitConst.slotBACnetClientMSV_writeStatus,2); 
            }
            // Re-arms the timer capture and returns to state 0, where the next change must wait
            // out minWriteTime again.
            minWriteRdy=1;
            ((BACnetClientPoint)this).writeMachine = 0;
            this.setInt(KitConst.slotBACnetClientMSV_writeStatus,0);
          }
          break;
       default:
         break;
      }
    }
  }

  /**
   * Life-safety and operator overrides use slots 1 and 8; their Auto counterparts write 0, which
   * releases the slot to lower priorities.
   */
  public void manualLifeSafety(int msvIn)
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in1, msvIn);
  }

  public void manualLifeSafetyAuto()
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in1, 0);
  }

  public void manualOperator(int msvIn)
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in8, msvIn);
  }

  public void manualOperatorAuto()
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in8, 0);
  }

  /**
   * Plain sets go to slot 16, the least urgent, so any active override outranks them.
   */
  public void set(int msvIn)
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in16, msvIn);
  }

  public int getBacPointType()
  {
    return 19;   //BACnet Multi State Value
  }

  public int updatePresentValue()
  {
    // A return of -1 means the read failed; presentValue keeps its old value in that case.
    int mval = BACnetClient.getMultiStateValue(((FwDevice)((BACnetClientPoint)this).dev).index, ((FwPoint)this).index);
    if(mval == -1)return mval;
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_presentValue, BACnetClient.params_client.res);
    return mval;
  }

  /**
   * Maps priority 1 to 16 to slots in1 to in16 and 17 to relinquishDef, and writes that value at
   * the same priority. It returns 1 when a write was issued and 0 for an out-of-range priority.
   */
  public byte writeInNative(int writePriority, byte isSkipNull)
  {
    int mval = 0;
    if (writePriority == 1)
    {
      mval = this.in1;
    }
    else
    if (writePriority == 2)
    {
      mval = in2;
    }
    else
    if (writePriority == 3)
    {
      mval = in3;
    }
    else
    if (writePriority == 4)
    { 
      mval = in4;
    }
    else
    if (writePriority == 5)
    {
      mval = in5;
    }
    else
    if (writePriority == 6)
    {
      mval = in6;
    }
    else
    if (writePriority == 7)
    {
      mval = in7;
    }
    else
    if (writePriority == 8)
    {
      mval = in8;
    }
    else
    if (writePriority == 9)
    {
      mval = in9;
    }
    else
    if (writePriority == 10)
    {
      mval = in10;
    }
    else
    if (writePriority == 11)
    {
      mval = in11;
    }
    else
    if (writePriority == 12)
    {
      mval = in12;
    }
    else
    if (writePriority == 13)
    {
      mval = in13;
    }
    else
    if (writePriority == 14)
    {
      mval = in14;
    }
    else
    if (writePriority == 15)
    {
      mval = in15;
    }
    else
    if (writePriority == 16)
    {
      mval = in16;
    }
    else
    if (writePriority == 17)
    {
      mval = relinquishDef;
      if (mval == 0) { mval = 1; }
    }
    else
      return 0;
    // A zero value is still written unless isSkipNull is 1, in which case nothing is sent and 0 is
    // returned.
    if (mval != 0) BACnetClient.setMultiStateValue(((FwDevice)((BACnetClientPoint)this).dev).index, ((FwPoint)this).index, writePriority, mval);
    else if (isSkipNull != 1) BACnetClient.setMultiStateValue(((FwDevice)((BACnetClientPoint)this).dev).index, ((FwPoint)this).index, writePriority, mval);
    else return 0;    
    return 1;
  }
  public void writeInNativeNull(int writePriority)
  {
    int mval = 0;
    // Only real priority slots 1 to 16 may be nulled, so 0 and 17 are silently ignored.
    if((writePriority < 1) || (writePriority > 16)) return;
    BACnetClient.setMultiStateValue(((FwDevice)((BACnetClientPoint)this).dev).index, ((FwPoint)this).index, writePriority, mval);    
  }
  
  public int getHighestPriority()
  {
    // Scans from the most urgent slot down and returns the first nonzero index; 17 marks all slots
    // inactive. For example, in3=0, in4=2 and in9=7 returns 4.
    if(in1 != 0)
      return 1;
    if(in2 != 0)
      return 2;
    if(in3 != 0)
      return 3;
    if(in4 != 0)
      return 4;
    if(in5 != 0)
      return 5;
    if(in6 != 0)
      return 6;
    if(in7 != 0)
      return 7;
    if(in8 != 0)
      return 8;
    if(in9 != 0)
      return 9;
    if(in10 != 0)
      return 10;
    if(in11 != 0)
      return 11;
    if(in12 != 0)
      return 12;
    if(in13 != 0)
      return 13;
    if(in14 != 0)
      return 14;
    if(in15 != 0)
      return 15;
    if(in16 != 0)
      return 16;
      return 17;
  }
  
  public void writeHighPriority(StrRef msvTmp)
  {
    // Picks a constant string for the highest active slot, then writes msvTmp first when it
    // differs from that string, and always writes the picked one. If no slot is active, msvTmp is
    // written only when it differs from lastNullLvl.
    StrRef msvHp = KitConst.str5;
    if(in1 != 0)
    {
      msvHp = KitConst.str9;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in2 != 0)
    {
      msvHp = KitConst.str10;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in3 != 0)
    {
      msvHp = KitConst.str11;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in4 != 0)
    {
      msvHp = KitConst.str12;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in5 != 0)
    {
      msvHp = KitConst.str13;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in6 != 0)
    {
      msvHp = KitConst.str14;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in7 != 0)
    {
      msvHp = KitConst.str15;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in8 != 0)
    {
      msvHp = KitConst.str16;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in9 != 0)
    {
      msvHp = KitConst.str17;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in10 != 0)
    {
      msvHp = KitConst.str18;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in11 != 0)
    {
      msvHp = KitConst.str19;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in12 != 0)
    {
      msvHp = KitConst.str20;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in13 != 0)
    {
      msvHp = KitConst.str21;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in14 != 0)
    {
      msvHp = KitConst.str22;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in15 != 0)
    {
      msvHp = KitConst.str23;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else if(in16 != 0)
    {
      msvHp = KitConst.str24;
      if(Str_n.equals(msvTmp,msvHp,Sys.context) == 0)
        writeIn(msvTmp,(byte)0);
      writeIn(msvHp,(byte)0);
    }
    else
    {
      if(Str_n.equals(((BACnetClientPoint)this).lastNullLvl,msvTmp,Sys.context) == 0)
      {
        writeIn(msvTmp,(byte)0);
        // Remembers the last value written while no slot was active, copying up to 10 characters,
        // so repeats of the same value are not rewritten.
        Str_n.copyFromStr(((BACnetClientPoint)this).lastNullLvl,msvTmp,10,Sys.context);
      }
    }
  }
  public byte writeReady()
  {
    // A failed read (-1) means not ready. So does a read whose params_client.i3 has bit 0x0800
    // set.
    int mval = BACnetClient.getMultiStateValue(((FwDevice)((BACnetClientPoint)this).dev).index, ((FwPoint)this).index);
    if(mval == -1)return 0;    
    return ((BACnetClient.params_client.i3 & 0x0800) != 0) ? 0 : (byte)1;  
  }

  public void updateWriteStatus()
  {
    // Bit 0x0002 of i3 flags a fault; the code is bits 8 to 15 of i4. For example, i4=0x1234 gives
    // 0x12, which is 18.
    if ((BACnetClient.params_client.i3 & 0x0002) == 0x0002)
    {
      int code = (BACnetClient.params_client.i4 >> 8) & 0x00ff;
      setWriteFault(writeFaultCause, code);
      ((BACnetClientPoint)this).changed(KitConst.slotBACnetClientMSV_writeFaultCause);
    }
    else
    {
      setWriteFault(writeFaultCause, 0);
      ((BACnetClientPoint)this).changed(KitConst.slotBACnetClientMSV_writeFaultCause);
    }
  }

  /**
   * Clears presentValue and all sixteen priority slots through setInt, so each change goes through
   * the component slot path. relinquishDef is left as it is.
   */
  public void resetInOut()
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_presentValue, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in1, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in2, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in3, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in4, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in5, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in6, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in7, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in8, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in9, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in10, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in11, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in12, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in13, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in14, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in15, 0);
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in16, 0);
  }

  public byte isEnableMaxWrite()
  {
    if (readWrite != 0 && enableMaxWrite != 0) return 1;
    return 0;
  }

  public byte isEnableWriteOnUp()
  {
    if (readWrite != 0 && enableWriteOnUp != 0) return 1;
    return 0;
  }

  public byte isEnableWriteOnStart()
  {
    if (readWrite != 0 && enableWriteOnStart != 0) return 1;
    return 0;
  }

  public byte isWritable()
  {
    return readWrite;
  }

  public void _iInit()
  {
    // The superclass is initialized first, and then the component type is set to this class's kit
    // type.
    super._iInit();
    ((Component)this).type = KitConst.typeBACnetClientMSV;
    writeFaultCause._iInit(64);
    writeFaultCause.copyFromStr(KitConst.str5);
    presentValue = 0;
    in1 = 0;
    in2 = 0;
    in3 = 0;
    in4 = 0;
    in5 = 0;
    in6 = 0;
    in7 = 0;
    in8 = 0;
    in9 = 0;
    in10 = 0;
    in11 = 0;
    in12 = 0;
    in13 = 0;
    in14 = 0;
    in15 = 0;
    in16 = 0;
    readWrite = 0;
    writeStatus = 0;
    relinquishDef = 1;
    enableMaxWrite = 0;
    enableWriteOnUp = 0;
    enableWriteOnStart = 0;
    // Starts at 1 so that the very first queued change sets lastWriteTime.
    minWriteRdy = 1;
    
  }

}
