/*
 * Keeps a BACnet multi-state value point in step with a remote device through BACnetClient calls
 * keyed by the device index and this point's index. Sixteen int slots, in1 to in16, form a
 * priority array where 0 means an empty slot. Each execute call moves a three-state write machine
 * forward. State 0 waits out the minimum write interval. State 1 writes the value of the
 * lowest-numbered non-empty slot and sorts queued priorities. State 2 sends null writes one per
 * cycle, then returns to state 0.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * A slot holding 0 counts as empty throughout the class, so 0 cannot be written as a real value
 * from the array.
 */
public class BACnetClientMSV extends BACnetClientPoint
{
  /**
   * Holds the text made by setWriteFault in updateWriteStatus, in a buffer sized to 64 by _iInit.
   */
  public Buf writeFaultCause = new Buf();
  public int presentValue;
  /**
   * The slots in1 to in16 match priorities 1 to 16; the lower the number, the higher the
   * precedence in getHighestPriority and the write machine.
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
   * Returned as-is by isWritable; _iInit sets it to 0.
   */
  public byte readWrite;
  public static StrRef writeStatusRange;
  /**
   * Set by execute to 0 when idle or when a write starts, 1 while the minimum write interval has
   * not passed, and 2 after a write or while the device is not ready.
   */
  public int writeStatus;
  
  public int getBacPointType()
  {
    // 19 is the BACnet object type number for a multi-state value.
    return 19;
  }

  public int getPropDataType()
  {
    return 2;
  }
  
  public int updatePresentValue()
  {
    // A result of -1 means the read failed; the value itself arrives in params_client.res, not in
    // the return value.
    int mulVal = BACnetClient.getMultiStateValue(((FgDevice)this.dev).index, ((FgPoint)this).index);
    if (mulVal != -1) {
      ((Component)this).setInt(KitConst.slotBACnetClientMSV_presentValue, BACnetClient.params_client.res);
    }
    // Returns the read status, so callers see -1 on failure and presentValue is left unchanged.
    return mulVal;
  }
  
  public byte writeInNative(int priority, byte skipNull)
  {
    // Picks the slot matching the priority; any priority outside 1..16 returns 0 and writes
    // nothing.
    int mulVal = 0;
    if (priority == 1) {
      mulVal = this.in1;
    } else if (priority == 2) {
      mulVal = this.in2;
    } else if (priority == 3) {
      mulVal = this.in3;
    } else if (priority == 4) {
      mulVal = this.in4;
    } else if (priority == 5) {
      mulVal = this.in5;
    } else if (priority == 6) {
      mulVal = this.in6;
    } else if (priority == 7) {
      mulVal = this.in7;
    } else if (priority == 8) {
      mulVal = this.in8;
    } else if (priority == 9) {
      mulVal = this.in9;
    } else if (priority == 10) {
      mulVal = this.in10;
    } else if (priority == 11) {
      mulVal = this.in11;
    } else if (priority == 12) {
      mulVal = this.in12;
    } else if (priority == 13) {
      mulVal = this.in13;
    } else if (priority == 14) {
      mulVal = this.in14;
    } else if (priority == 15) {
      mulVal = this.in15;
    } else if (priority == 16) {
      mulVal = this.in16;
    } else {
      return 0;
    }
    // A non-zero value is always sent. With skipNull set to 1, a zero slot is skipped and returns
    // 0, so 1 means a write was issued.
    if (mulVal != 0) {
      BACnetClient.setMultiStateValue(((FgDevice)this.dev).index, ((FgPoint)this).index, priority, mulVal);
    } else if (skipNull != 1) {
      // a zero value is only written when null writes are not skipped
      BACnetClient.setMultiStateValue(((FgDevice)this.dev).index, ((FgPoint)this).index, priority, mulVal);
    } else {
      return 0;
    }
    return 1;
  }
  
  public void writeInNativeNull(int priority)
  {
    // Sending 0 at a priority clears that level on the device; priorities outside 1..16 are
    // ignored.
    int mulVal = 0;
    if ((priority < 1) || (priority > 16)) {
      return;
    }
    BACnetClient.setMultiStateValue(((FgDevice)this.dev).index, ((FgPoint)this).index, priority, mulVal);
  }
  
  public int getHighestPriority()
  {
    // Scans from in1 upward and returns the first non-empty slot's number, so with in1 = in2 = 0
    // and in3 = 5 the result is 3; 0 means every slot is empty.
    if (this.in1 != 0) {
      return 1;
    }
    if (this.in2 != 0) {
      return 2;
    }
    if (this.in3 != 0) {
      return 3;
    }
    if (this.in4 != 0) {
      return 4;
    }
    if (this.in5 != 0) {
      return 5;
    }
    if (this.in6 != 0) {
      return 6;
    }
    if (this.in7 != 0) {
      return 7;
    }
    if (this.in8 != 0) {
      return 8;
    }
    if (this.in9 != 0) {
      return 9;
    }
    if (this.in10 != 0) {
      return 10;
    }
    if (this.in11 != 0) {
      return 11;
    }
    if (this.in12 != 0) {
      return 12;
    }
    if (this.in13 != 0) {
      return 13;
    }
    if (this.in14 != 0) {
      return 14;
    }
    if (this.in15 != 0) {
      return 15;
    }
    if (this.in16 != 0) {
      return 16;
    }
    return 0;
  }
  
  public void writeHighPriority(StrRef mulVal)
  {
    int priority = 0;
    int highestPrio = 0;
    StrRef nullLvl = KitConst.str5;
    // For the first non-empty slot, mulVal goes through writeIn only when it differs from that
    // slot's constant string, and then the constant is written. Each branch pairs priority N with
    // KitConst.str(N+8).
    if (this.in1 != 0)
    {
      priority = 1;
      highestPrio = this.in1;
      if (Str_n.equals(mulVal, KitConst.str9, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str9, (byte)0);
    }
    else if (this.in2 != 0)
    {
      priority = 2;
      highestPrio = this.in2;
      if (Str_n.equals(mulVal, KitConst.str10, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str10, (byte)0);
    }
    else if (this.in3 != 0)
    {
      priority = 3;
      highestPrio = this.in3;
      if (Str_n.equals(mulVal, KitConst.str11, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str11, (byte)0);
    }
    else if (this.in4 != 0)
    {
      priority = 4;
      highestPrio = this.in4;
      if (Str_n.equals(mulVal, KitConst.str12, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str12, (byte)0);
    }
    else if (this.in5 != 0)
    {
      priority = 5;
      highestPrio = this.in5;
      if (Str_n.equals(mulVal, KitConst.str13, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str13, (byte)0);
    }
    else if (this.in6 != 0)
    {
      priority = 6;
      highestPrio = this.in6;
      if (Str_n.equals(mulVal, KitConst.str14, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str14, (byte)0);
    }
    else if (this.in7 != 0)
    {
      priority = 7;
      highestPrio = this.in7;
      if (Str_n.equals(mulVal, KitConst.str15, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str15, (byte)0);
    }
    else if (this.in8 != 0)
    {
      priority = 8;
      highestPrio = this.in8;
      if (Str_n.equals(mulVal, KitConst.str16, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str16, (byte)0);
    }
    else if (this.in9 != 0)
    {
      priority = 9;
      highestPrio = this.in9;
      if (Str_n.equals(mulVal, KitConst.str17, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str17, (byte)0);
    }
    else if (this.in10 != 0)
    {
      priority = 10;
      highestPrio = this.in10;
      if (Str_n.equals(mulVal, KitConst.str18, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str18, (byte)0);
    }
    else if (this.in11 != 0)
    {
      priority = 11;
      highestPrio = this.in11;
      if (Str_n.equals(mulVal, KitConst.str19, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str19, (byte)0);
    }
    else if (this.in12 != 0)
    {
      priority = 12;
      highestPrio = this.in12;
      if (Str_n.equals(mulVal, KitConst.str20, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str20, (byte)0);
    }
    else if (this.in13 != 0)
    {
      priority = 13;
      highestPrio = this.in13;
      if (Str_n.equals(mulVal, KitConst.str21, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str21, (byte)0);
    }
    else if (this.in14 != 0)
    {
      priority = 14;
      highestPrio = this.in14;
      if (Str_n.equals(mulVal, KitConst.str22, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str22, (byte)0);
    }
    else if (this.in15 != 0)
    {
      priority = 15;
      highestPrio = this.in15;
      if (Str_n.equals(mulVal, KitConst.str23, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str23, (byte)0);
    }
    else if (this.in16 != 0)
    {
      priority = 16;
      highestPrio = this.in16;
      if (Str_n.equals(mulVal, KitConst.str24, Sys.context) != 1) {
        ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      }
      ((BACnetClientPoint)this).writeIn(KitConst.str24, (byte)0);
    }
    else if (Str_n.equals(this.lastNullLvl, mulVal, Sys.context) != 1)
    {
      ((BACnetClientPoint)this).writeIn(mulVal, (byte)0);
      // Keeps up to 10 characters of mulVal as the new comparison value.
      Str_n.copyFromStr(this.lastNullLvl, mulVal, 10, Sys.context);
    }
  }
  
  public byte writeReady()
  {
    // Ready means the read succeeded and the low byte of params_client.i5 is 255; a failed read or
    // any other byte value gives 0.
    if (BACnetClient.getMultiStateValue(((FgDevice)this.dev).index, ((FgPoint)this).index) != -1)
    {
      int mulVal = 0;
      mulVal = BACnetClient.params_client.i5 & 0xFF;
      if (mulVal != 255) {
        return 0;
      }
      return 1;
    }
    return 0;
  }
  
  public void updateWriteStatus()
  {
    // Bit 1 of params_client.i3 picks the case. When it is clear, the fault code is 0. When it is
    // set, the code is bits 8 to 15 of i4, so i4 = 0x0305 gives fault 3.
    if ((BACnetClient.params_client.i3 & 0x2) != 2)
    {
      ((BACnetClientPoint)this).setWriteFault(this.writeFaultCause, 0);
      ((BACnetClientPoint)this).changed(KitConst.slotBACnetClientMSV_writeFaultCause);
    }
    else
    {
      int fault = 0;
      fault = BACnetClient.params_client.i4 >> 8 & 0xFF;
      
      ((BACnetClientPoint)this).setWriteFault(this.writeFaultCause, fault);
      ((BACnetClientPoint)this).changed(KitConst.slotBACnetClientMSV_writeFaultCause);
    }
  }
  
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
  
  public void execute()
  {
    super.execute();
    
    // Copied from the device on each execute, so a change to the device's minimum write time takes
    // effect on the next cycle.
    boolean devRef = this.dev != null;
    if (devRef) {
      this.minWriteTime = this.dev.minWriteTime;
    }
    // The whole write machine is held back while writeDlyDone is 0.
    if (this.writeDlyDone != 0)
    {
      switch (this.writeMachine)
      {
      // Example: a minWriteTime of 2 needs 120,000,000,000 ticks since lastWriteTime before queued
      // writes may start.
      case 0: 
        // minWriteTime is in minutes, ticks are in nanoseconds
        boolean writeDly = Sys_n.ticks(Sys.context) - this.lastWriteTime >= this.minWriteTime * 60000000000L;
        if (writeDly)
        {
          boolean queueEmpty = this.queue.isEmpty() != 0;
          // A non-empty queue moves the machine to state 1 on the next execute; an empty queue
          // just clears a leftover writeStatus.
          if (!queueEmpty)
          {
            this.writeMachine = 1;
            ((Component)this).setInt(KitConst.slotBACnetClientMSV_writeStatus, 0);
            
            break;
          }
          boolean writeStatusUsed = this.writeStatus != 0;
          if (writeStatusUsed) {
            ((Component)this).setInt(KitConst.slotBACnetClientMSV_writeStatus, 0);
          }
        }
        else
        {
          ((Component)this).setInt(KitConst.slotBACnetClientMSV_writeStatus, 1);
        }
        break;
      case 1: 
        boolean queueEmpty = this.queue.isEmpty() != 0;
        if (!queueEmpty)
        {
          // Stored in a field so the queue-sorting loop below can compare each queued priority
          // against it.
          this.chkqueueHighPrio = getHighestPriority();
          boolean toWriteHiPrio = this.chkqueueHighPrio > 0;
          if (toWriteHiPrio)
          {
            boolean isWriteRdy = writeReady() != 0;
            // Returning here leaves writeMachine at 1, so the same write is tried again on the
            // next execute once the device reports ready.
            if (!isWriteRdy) {
              return;
            }
            // skipNull is 0, though the chosen slot is non-zero anyway by the way
            // getHighestPriority picks it.
            writeInNative(this.chkqueueHighPrio, (byte)0);
            
            this.writeDly = Sys_n.ticks(Sys.context);
            this.lastHighPrio = this.chkqueueHighPrio;
            this.lastWriteTime = Sys_n.ticks(Sys.context);
            
            ((Component)this).setInt(KitConst.slotBACnetClientMSV_writeStatus, 2);
          }
          // Drains at most 16 entries. A queued priority lower in number than the current highest
          // non-empty slot, or any entry when no slot is set, is moved to writeQueue for a null
          // write. The other entries are dropped because the value already written covers them.
          for (int priority = 0; (this.queue.isEmpty() == 0) && (priority < 16); priority++)
          {
            boolean lowerPrio = this.queue.getPriority() < this.chkqueueHighPrio;
            boolean nullWrite = this.chkqueueHighPrio == 0;
            if (lowerPrio || nullWrite) {
              this.writeQueue.push(this.queue.getPriority(), this.queue.isSkipNull());
            }
            this.queue.pop();
          }
        }
        // Runs whether or not the queue held anything, so state 2 always follows state 1 unless
        // the ready check returned early.
        this.writeMachine = 2;
        
        break;
      case 2: 
        boolean toWriteRdy = this.writeQueue.isEmpty() != 0;
        if (!toWriteRdy)
        {
          // Only one null write is sent per execute call. When the device is not ready, the entry
          // stays queued and writeStatus shows 2.
          boolean isWriteRdy = writeReady() != 0;
          if (isWriteRdy)
          {
            ((Component)this).setInt(KitConst.slotBACnetClientMSV_writeStatus, 0);
            
            writeInNativeNull(this.writeQueue.getPriority());
            this.writeDly = Sys_n.ticks(Sys.context);
            
            this.writeQueue.pop();
          }
          else
          {
            ((Component)this).setInt(KitConst.slotBACnetClientMSV_writeStatus, 2);
          }
          // Updated even when nothing was sent, which pushes back the next state 0 interval.
          this.lastWriteTime = Sys_n.ticks(Sys.context);
        }
        else
        {
          // An empty writeQueue ends the cycle; the next cycle waits again on minWriteTime in
          // state 0.
          this.writeMachine = 0;
          ((Component)this).setInt(KitConst.slotBACnetClientMSV_writeStatus, 0);
        }
        break;
      default: 
        break;
      }
    }
  }
  
  /**
   * Life-safety overrides use slot in1, the top priority, through setInt so the slot change is
   * reported like any other slot write.
   */
  public void manualLifeSafety(int v)
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in1, v);
  }
  
  /**
   * Setting in1 to 0 empties the slot and hands control to lower priorities.
   */
  public void manualLifeSafetyAuto()
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in1, 0);
  }
  
  /**
   * Operator overrides use slot in8.
   */
  public void manualOperator(int v)
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in8, v);
  }
  
  public void manualOperatorAuto()
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in8, 0);
  }
  
  /**
   * Plain sets go to slot in16, the lowest priority, so any other non-empty slot wins over it.
   */
  public void set(int in)
  {
    ((Component)this).setInt(KitConst.slotBACnetClientMSV_in16, in);
  }
  
  public byte isWritable()
  {
    return this.readWrite;
  }
  
  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeBACnetClientMSV;
    
    // The buffer is sized before copyFromStr so the copy has room; it starts with the
    // KitConst.str5 text.
    this.writeFaultCause._iInit(64);
    this.writeFaultCause.copyFromStr(KitConst.str5);
    this.presentValue = 0;
    this.in1 = 0;
    this.in2 = 0;
    this.in3 = 0;
    this.in4 = 0;
    this.in5 = 0;
    this.in6 = 0;
    this.in7 = 0;
    this.in8 = 0;
    this.in9 = 0;
    this.in10 = 0;
    this.in11 = 0;
    this.in12 = 0;
    this.in13 = 0;
    this.in14 = 0;
    this.in15 = 0;
    this.in16 = 0;
    this.readWrite = 0;
    this.writeStatus = 0;
  }
}
