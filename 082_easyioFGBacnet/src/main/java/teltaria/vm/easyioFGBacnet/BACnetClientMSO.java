/*
 * Drives a client-side multi-state output point with sixteen priority slots, in1 through in16,
 * where 0 marks a slot as empty and slot 1 outranks slot 16. Each execute call advances a
 * three-state write machine. It waits out the minimum write interval, then writes the value of the
 * highest non-empty slot, then writes 0, one per call, at each queued priority numbered above that
 * slot; writeReady gates each write. Reads go through BACnetClient.getMultiStateOutput and leave
 * their results in the shared params_client fields, which updatePresentValue, writeReady and
 * updateWriteStatus inspect. Progress is published in writeStatus.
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

public class BACnetClientMSO
  extends BACnetClientPoint
{
  /**
   * Text buffer, sized to 64 and filled from KitConst.str5 in _iInit, that updateWriteStatus
   * refreshes from the fault code.
   */
  public Buf writeFaultCause = new Buf();
  public int presentValue;
  /**
   * in1 through in16 hold the value for priority slots 1 to 16; a value of 0 means the slot is
   * empty and is skipped when picking the top slot.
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
  public byte readWrite;
  public static StrRef writeStatusRange;
  /**
   * Set by execute: 1 while the minimum write interval is still running, 2 after a write or while
   * a relinquish waits on writeReady, 0 otherwise.
   */
  public int writeStatus;
  
  public void execute()
  {
    super.execute();
    if (dev != null)
    {
      // Refreshed on every call, so a change to the device interval applies on the next pass
      // through state 0.
      minWriteTime = dev.minWriteTime;
    }
    // The write machine keeps its state across calls and does not advance while writeDlyDone is 0.
    if (writeDlyDone == 0) {
      return;
    }
    switch (writeMachine)
    {
    // The gap since lastWriteTime must reach minWriteTime times 60,000,000,000 ticks; with
    // minWriteTime 2 that is 120,000,000,000 ticks before a non-empty queue moves the machine to
    // state 1.
    case 0:
      // wait for the minimum write interval before taking queued writes
      if (Sys_n.ticks(Sys.context) - lastWriteTime >= minWriteTime * 60000000000L)
      {
        if (queue.isEmpty() == 0)
        {
          writeMachine = 1;
          ((Component) this).setInt(KitConst.slotBACnetClientMSO_writeStatus, 0);
          break;
        }
        // The interval has passed but the queue is empty, so a leftover status is cleared.
        if (writeStatus != 0) {
          ((Component) this).setInt(KitConst.slotBACnetClientMSO_writeStatus, 0);
        }
        break;
      }
      ((Component) this).setInt(KitConst.slotBACnetClientMSO_writeStatus, 1);
      break;
    case 1:
      // write the highest active priority, then move lower queued priorities to the relinquish queue
      if (queue.isEmpty() == 0)
      {
        // Taken from the slot fields rather than the queue, so the write carries whichever slot is
        // on top now.
        chkqueueHighPrio = getHighestPriority();
        if (chkqueueHighPrio > 0)
        {
          // Returning here leaves writeMachine at 1 and keeps the queue, so the same write is
          // retried on the next call.
          if (writeReady() == 0) {
            return;
          }
          writeInNative(chkqueueHighPrio, (byte)0);
          writeDly = Sys_n.ticks(Sys.context);
          lastHighPrio = chkqueueHighPrio;
          lastWriteTime = Sys_n.ticks(Sys.context);
          ((Component) this).setInt(KitConst.slotBACnetClientMSO_writeStatus, 2);
        }
        // Drains at most 16 entries per pass. The top slot is the first non-empty one, so any
        // queued priority numbered below it holds 0 and goes to writeQueue for a null write. With
        // top slot 8 and queue {3, 8, 10}, only 3 is moved and all three entries are popped. With
        // no active slot (0), every entry is moved.
        for (int i = 0; queue.isEmpty() == 0 && i < 16; i++)
        {
          if (queue.getPriority() < chkqueueHighPrio || chkqueueHighPrio == 0) {
            writeQueue.push(queue.getPriority(), queue.isSkipNull());
          }
          queue.pop();
        }
      }
      // State 2 is entered even when the queue was empty; it then falls straight back to state 0.
      writeMachine = 2;
      break;
    case 2:
      // relinquish queued priorities one at a time
      if (writeQueue.isEmpty() == 0)
      {
        // One null write per call; if the point is not ready, the entry stays queued and status 2
        // shows the wait.
        if (writeReady() != 0)
        {
          ((Component) this).setInt(KitConst.slotBACnetClientMSO_writeStatus, 0);
          writeInNativeNull(writeQueue.getPriority());
          writeDly = Sys_n.ticks(Sys.context);
          writeQueue.pop();
        }
        else
        {
          ((Component) this).setInt(KitConst.slotBACnetClientMSO_writeStatus, 2);
        }
        // Updated on every pass, so the next state-0 interval counts from the last relinquish
        // attempt.
        lastWriteTime = Sys_n.ticks(Sys.context);
        break;
      }
      // All relinquishes are done, so the machine returns to waiting on the interval.
      writeMachine = 0;
      ((Component) this).setInt(KitConst.slotBACnetClientMSO_writeStatus, 0);
      break;
    default:
      break;
    }
  }
  
  /**
   * Sets slot 1, the top priority; manualLifeSafetyAuto zeroes it so the next lower non-empty slot
   * wins.
   */
  public void manualLifeSafety(int value)
  {
    setInt(KitConst.slotBACnetClientMSO_in1, value);
  }
  
  public void manualLifeSafetyAuto()
  {
    setInt(KitConst.slotBACnetClientMSO_in1, 0);
  }
  
  /**
   * Sets slot 8; manualOperatorAuto empties it again.
   */
  public void manualOperator(int value)
  {
    setInt(KitConst.slotBACnetClientMSO_in8, value);
  }
  
  public void manualOperatorAuto()
  {
    setInt(KitConst.slotBACnetClientMSO_in8, 0);
  }
  
  /**
   * Writes slot 16, the lowest priority, so any other non-empty slot overrides it.
   */
  public void set(int value)
  {
    setInt(KitConst.slotBACnetClientMSO_in16, value);
  }
  
  public int getBacPointType()
  {
    return 14;
  }

  public int getPropDataType()
  {
    return 2;
  }
  
  public int updatePresentValue()
  {
    // A result of -1 is treated as a failed read; on success the value read is taken from
    // params_client.res.
    int i1 = BACnetClient.getMultiStateOutput(((FgDevice) dev).index, ((FgPoint) this).index);
    if (i1 != -1)
    {
      setInt(KitConst.slotBACnetClientMSO_presentValue, BACnetClient.params_client.res);
    }
    return i1;
  }
  
  public byte writeInNative(int priority, byte isRead)
  {
    int i2;
    // Each branch selects the slot matching priority; any priority outside 1 to 16 returns 0
    // without writing.
    if (priority == 1) {
      i2 = in1;
    } else if (priority == 2) {
      i2 = in2;
    } else if (priority == 3) {
      i2 = in3;
    } else if (priority == 4) {
      i2 = in4;
    } else if (priority == 5) {
      i2 = in5;
    } else if (priority == 6) {
      i2 = in6;
    } else if (priority == 7) {
      i2 = in7;
    } else if (priority == 8) {
      i2 = in8;
    } else if (priority == 9) {
      i2 = in9;
    } else if (priority == 10) {
      i2 = in10;
    } else if (priority == 11) {
      i2 = in11;
    } else if (priority == 12) {
      i2 = in12;
    } else if (priority == 13) {
      i2 = in13;
    } else if (priority == 14) {
      i2 = in14;
    } else if (priority == 15) {
      i2 = in15;
    } else if (priority == 16) {
      i2 = in16;
    } else {
      return 0;
    }
    // An empty slot is sent only when isRead is 1. Otherwise 0 is returned and nothing is written;
    // 1 means a write was issued.
    if (i2 != 0)
    {
      BACnetClient.setMultiStateOutput(((FgDevice) dev).index, ((FgPoint) this).index, priority, i2);
    }
    else
    {
      if (isRead != 1) {
        return 0;
      }
      BACnetClient.setMultiStateOutput(((FgDevice) dev).index, ((FgPoint) this).index, priority, i2);
    }
    return 1;
  }
  
  public void writeInNativeNull(int priority)
  {
    // Out-of-range priorities are ignored; the write sends 0, the value this class uses for an
    // empty slot.
    if (priority >= 1 && priority <= 16)
    {
      BACnetClient.setMultiStateOutput(((FgDevice) dev).index, ((FgPoint) this).index, priority, 0);
    }
  }
  
  /**
   * Scans from slot 1 down and returns the first non-empty slot, or 0 if all are empty. With in1 =
   * in2 = 0 and in3 = 4, the result is 3.
   */
  public int getHighestPriority()
  {
    boolean bool1 = (in1 == 0 ? 0 : 1) != 0;
    if (bool1) {
      return 1;
    }
    boolean bool2 = (in2 == 0 ? 0 : 1) != 0;
    if (bool2) {
      return 2;
    }
    boolean bool3 = (in3 == 0 ? 0 : 1) != 0;
    if (bool3) {
      return 3;
    }
    boolean bool4 = (in4 == 0 ? 0 : 1) != 0;
    if (bool4) {
      return 4;
    }
    boolean bool5 = (in5 == 0 ? 0 : 1) != 0;
    if (bool5) {
      return 5;
    }
    boolean bool6 = (in6 == 0 ? 0 : 1) != 0;
    if (bool6) {
      return 6;
    }
    boolean bool7 = (in7 == 0 ? 0 : 1) != 0;
    if (bool7) {
      return 7;
    }
    boolean bool8 = (in8 == 0 ? 0 : 1) != 0;
    if (bool8) {
      return 8;
    }
    boolean bool9 = (in9 == 0 ? 0 : 1) != 0;
    if (bool9) {
      return 9;
    }
    boolean bool10 = (in10 == 0 ? 0 : 1) != 0;
    if (bool10) {
      return 10;
    }
    boolean bool11 = (in11 == 0 ? 0 : 1) != 0;
    if (bool11) {
      return 11;
    }
    boolean bool12 = (in12 == 0 ? 0 : 1) != 0;
    if (bool12) {
      return 12;
    }
    boolean bool13 = (in13 == 0 ? 0 : 1) != 0;
    if (bool13) {
      return 13;
    }
    boolean bool14 = (in14 == 0 ? 0 : 1) != 0;
    if (bool14) {
      return 14;
    }
    boolean bool15 = (in15 == 0 ? 0 : 1) != 0;
    if (bool15) {
      return 15;
    }
    boolean bool16 = (in16 == 0 ? 0 : 1) != 0;
    if (bool16) {
      return 16;
    }
    return 0;
  }
  
  /**
   * Picks the first non-empty slot in the same order as getHighestPriority. It writes strNull
   * first unless strNull equals the constant paired with that slot, then writes that constant.
   */
  public void writeHighPriority(StrRef strNull)
  {
    if (in1 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str9, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str9, (byte)0);
    }
    else if (in2 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str10, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str10, (byte)0);
    }
    else if (in3 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str11, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str11, (byte)0);
    }
    else if (in4 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str12, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str12, (byte)0);
    }
    else if (in5 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str13, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str13, (byte)0);
    }
    else if (in6 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str14, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str14, (byte)0);
    }
    else if (in7 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str15, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str15, (byte)0);
    }
    else if (in8 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str16, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str16, (byte)0);
    }
    else if (in9 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str17, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str17, (byte)0);
    }
    else if (in10 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str18, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str18, (byte)0);
    }
    else if (in11 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str19, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str19, (byte)0);
    }
    else if (in12 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str20, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str20, (byte)0);
    }
    else if (in13 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str21, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str21, (byte)0);
    }
    else if (in14 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str22, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str22, (byte)0);
    }
    else if (in15 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str23, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str23, (byte)0);
    }
    else if (in16 != 0)
    {
      if (Str_n.equals(strNull, KitConst.str24, Sys.context) == 0) {
        writeIn(strNull, (byte)0);
      }
      writeIn(KitConst.str24, (byte)0);
    }
    else
    {
      // no active priority: write the null level once when it changes
      if (Str_n.equals(lastNullLvl, strNull, Sys.context) == 0)
      {
        writeIn(strNull, (byte)0);
        // The copy into lastNullLvl is capped at 10, and the stored text is compared on the next
        // call to skip rewriting the same null level.
        Str_n.copyFromStr(lastNullLvl, strNull, 10, Sys.context);
      }
    }
  }
  
  public byte writeReady()
  {
    // Ready only when the read succeeds and the low byte of params_client.i5 equals 255; a failed
    // read counts as not ready.
    int i1 = BACnetClient.getMultiStateOutput(((FgDevice) dev).index, ((FgPoint) this).index);
    if (i1 != -1)
    {
      if ((BACnetClient.params_client.i5 & 0xFF) != 255) {
        return 0;
      }
      return 1;
    }
    return 0;
  }
  
  public void updateWriteStatus()
  {
    // Bit 0x2 of i3 flags a fault, and the cause is bits 8 to 15 of i4; for example, i4 of 0x0512
    // gives a cause of 5.
    boolean bool1 = (BACnetClient.params_client.i3 & 0x2) == 2;
    if (bool1)
    {
      int i1 = BACnetClient.params_client.i4 >> 8;
      int i2 = i1 & 0xFF;
      setWriteFault(writeFaultCause, i2);
      // changed is signalled in both branches, so clearing the cause to 0 is also reported.
      changed(KitConst.slotBACnetClientMSO_writeFaultCause);
    }
    else
    {
      setWriteFault(writeFaultCause, 0);
      changed(KitConst.slotBACnetClientMSO_writeFaultCause);
    }
  }
  
  /**
   * Zeroes the present value and every slot through the slot setter, which leaves
   * getHighestPriority returning 0.
   */
  public void resetInOut()
  {
    setInt(KitConst.slotBACnetClientMSO_presentValue, 0);
    setInt(KitConst.slotBACnetClientMSO_in1, 0);
    setInt(KitConst.slotBACnetClientMSO_in2, 0);
    setInt(KitConst.slotBACnetClientMSO_in3, 0);
    setInt(KitConst.slotBACnetClientMSO_in4, 0);
    setInt(KitConst.slotBACnetClientMSO_in5, 0);
    setInt(KitConst.slotBACnetClientMSO_in6, 0);
    setInt(KitConst.slotBACnetClientMSO_in7, 0);
    setInt(KitConst.slotBACnetClientMSO_in8, 0);
    setInt(KitConst.slotBACnetClientMSO_in9, 0);
    setInt(KitConst.slotBACnetClientMSO_in10, 0);
    setInt(KitConst.slotBACnetClientMSO_in11, 0);
    setInt(KitConst.slotBACnetClientMSO_in12, 0);
    setInt(KitConst.slotBACnetClientMSO_in13, 0);
    setInt(KitConst.slotBACnetClientMSO_in14, 0);
    setInt(KitConst.slotBACnetClientMSO_in15, 0);
    setInt(KitConst.slotBACnetClientMSO_in16, 0);
  }
  
  public byte isWritable()
  {
    return readWrite;
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBACnetClientMSO;
    // Sets the capacity before the initial text is copied in from KitConst.str5.
    writeFaultCause._iInit(64);
    Buf localBuf = writeFaultCause;
    StrRef localStrRef = KitConst.str5;
    localBuf.copyFromStr(localStrRef);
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
    // All slots start empty and the point starts read-only, since isWritable returns readWrite.
    writeStatus = 0;
  }
}
