package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Multi-state output point with sixteen priority inputs. An input of 0 is inactive, and level 17
 * stands for the relinquish default. Writes go through the state machine in execute: state 0 waits
 * minWriteTime, state 1 moves null releases from queue to writeQueue, and state 2 sends them one
 * per execute and then writes the highest active level.
 */
public class BACnetClientMSO
  extends BACnetClientPoint

{
  //Declare slots
  public Buf writeFaultCause = new Buf();
  public int presentValue;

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
  public int writeStatus;
  public int relinquishDef;
  public byte enableMaxWrite;
  public byte enableWriteOnUp;
  public byte enableWriteOnStart;
  public byte minWriteRdy;

  //Action Methods
  public void forceWriteDefault()
  {
    if(writeReady() == 0)
    {
      return;
    }
    else
    {
      // relinquishDef is sent at level 17 as it is, without the 0-to-1 mapping that writeInNative
      // applies. The flag is cleared only after the write, so a point that is not ready leaves it
      // set.
      BACnetClient.setMultiStateOutput(dev.index, this.index, 17, relinquishDef);
      isForceWriteDefault = 0;
    }
  }



  public void execute()
  {
    super.execute();

    //clamp minWriteTime: 0 if not positive, at least 5 otherwise
    if(!(dev != null))
    {
    }
    else
    {
      // Example: dev.minWriteTime -3 or 0 gives 0, 3 gives 5, and 12 gives 12. With dev null,
      // minWriteTime keeps its previous value.
      if( !( dev.minWriteTime > 0) )
      {
        minWriteTime  = 0;
      }
      else if( !(dev.minWriteTime >= 5) )
      {
        minWriteTime = 5;
      }
      else minWriteTime = dev.minWriteTime;
    }

    // Nothing in the write machine runs until writeDlyDone is nonzero.
    if(writeDlyDone != 0)
    {

      // minWriteRdy is set again only when case 2 finds both queues empty. The wait therefore
      // starts from the first node of a batch, not from each new node.
      if( (minWriteRdy != 0) && (queue.isEmpty() == 0) )   //mark start time when ready and queue is not empty
      {
        lastWriteTime = Sys_n.ticks(Sys.context);
        minWriteRdy = 0;
      }

      switch (writeMachine)
      {
        //wait for min write time
        case 0:
          // Cast to long before multiplying. 5 s gives 5,000,000,000 ns, which is beyond the int
          // maximum of 2,147,483,647, so an int product would wrap and end the wait at the wrong
          // time.
          if( !( Sys_n.ticks(Sys.context) - lastWriteTime >= (long) minWriteTime *1000000000))    //minWriteTime is converted from sec to nano sec unit
          {
            // Status is 1 while the minimum write time has not yet elapsed.
            setInt(KitConst.slotBACnetClientMSO_writeStatus, 1);
            break;
          }
          else if( (queue.isEmpty() == 0) )
          {
            writeMachine = 1;
            setInt(KitConst.slotBACnetClientMSO_writeStatus, 0);
          }
          else if( (writeStatus != 0))
          {
            setInt(KitConst.slotBACnetClientMSO_writeStatus, 0);
          }
          break;

        //update node
        case 1:

          if ( (queue.isEmpty() == 0) )
          {
            int i1;
            // chkqueueHighPrio is taken once, before draining, and is always 1 to 17. At most 16
            // nodes move per execute. Any nodes left stay queued and are picked up after case 2
            // returns the machine to 0.
            for (chkqueueHighPrio = getHighestPriority(), i1 = 0;
                 (queue.isEmpty() == 0) && (i1 < 16);
                 i1++)
            {
              // A null node is kept only if its level outranks the highest active input, meaning
              // its number is lower. Example: with in8 active and queued levels 3 and 10, level 3
              // moves on to be released and level 10 is dropped. Every node is popped either way.
              if ( !( (queue.getPriority() < chkqueueHighPrio) || (chkqueueHighPrio == 0) ) )
              {
              }// don't keep lower prio if a higher level exists
              else
              {
                writeQueue.push(queue.getPriority(), queue.isSkipNull());
              }
              queue.pop();
            }
          }
          writeMachine = 2;
          break;


          //Write point
        case 2:

          if ( (writeQueue.isEmpty() == 0) )
          {
            if( writeReady() != 0)
            {
              setInt(KitConst.slotBACnetClientMSO_writeStatus, 0);
              writeInNativeNull(writeQueue.getPriority());

              writeDly = Sys_n.ticks(Sys.context);     //mark times when write next lv down
              writeQueue.pop();
            }
            else
            {
              // The node is not popped, so the release is retried on the next execute.
              setInt(KitConst.slotBACnetClientMSO_writeStatus, 2);
            }
            break; //end case 2
          }
          else
          {
            // getHighestPriority never returns 0, so this branch always runs. With all inputs at 0
            // it gives 17, and the relinquish default is written.
            if ( (chkqueueHighPrio > 0) )            //write highest active level once null queue is empty
            {
              if( writeReady() != 0)
              {
                writeInNative(chkqueueHighPrio, (byte)0);

                writeDly = Sys_n.ticks(Sys.context);     //mark times when write next lv down
                lastHighPrio = chkqueueHighPrio; //update last high prio
                setInt(KitConst.slotBACnetClientMSO_writeStatus, 2);
              }

              else
              {
                // Returning leaves writeMachine at 2, so the same write is tried again on the next
                // execute.
                return;  //retry on next execute
              }
            }

            minWriteRdy = 1; //reset when all queue node is empty
            writeMachine = 0;
            setInt(KitConst.slotBACnetClientMSO_writeStatus, 0);

          }
          break;

      }//end of switch
    }//end of check writeDlyDone

  }//end of method

  //Actions: set priority level inputs
  public void manualLifeSafety(int value)
  {
    // These actions drive in1, in8 and in16. The Auto forms write 0, which makes that level
    // inactive for getHighestPriority.
    setInt(KitConst.slotBACnetClientMSO_in1, value);
  }

  public void manualLifeSafetyAuto()
  {
    setInt(KitConst.slotBACnetClientMSO_in1, 0);
  }

  public void manualOperator(int value)
  {
    setInt(KitConst.slotBACnetClientMSO_in8, value);
  }

  public void manualOperatorAuto()
  {
    setInt(KitConst.slotBACnetClientMSO_in8, 0);
  }

  public void set(int value)
  {
    setInt(KitConst.slotBACnetClientMSO_in16, value);
  }

  public int getBacPointType()
  {
    return 14;
  }

  public int updatePresentValue()
  {
    // params_client.res is used only when the read did not return -1. On failure presentValue
    // keeps its old value. The raw result is returned either way.
    int getval = BACnetClient.getMultiStateOutput(dev.index, index);
    if (getval == -1)
    {
    }
    else
    {
      // Update data
      setInt(KitConst.slotBACnetClientMSO_presentValue,BACnetClient.params_client.res);
    }
    return getval;
  }

  public byte writeInNative(int priority, byte skipNull)
  {
    int val;
    if (priority == 1) val = in1;
    else if (priority == 2) val = in2;
    else if (priority == 3) val = in3;
    else if (priority == 4) val = in4;
    else if (priority == 5) val = in5;
    else if (priority == 6) val = in6;
    else if (priority == 7) val = in7;
    else if (priority == 8) val = in8;
    else if (priority == 9) val = in9;
    else if (priority == 10) val = in10;
    else if (priority == 11) val = in11;
    else if (priority == 12) val = in12;
    else if (priority == 13) val = in13;
    else if (priority == 14) val = in14;
    else if (priority == 15) val = in15;
    else if (priority == 16) val = in16;
    else if (priority == 17)
    {
      // Priority 17 sends relinquishDef, with 0 replaced by 1. For example, relinquishDef 0 writes
      // 1 and relinquishDef 4 writes 4.
      if (relinquishDef == 0) val = 1;
      else val = relinquishDef;
    }
    else
    {
      return 0;
    }

    // A value of 0 is a null write, and it is sent unless skipNull is 1. Returns 1 only when
    // something was sent. Priorities outside 1 to 17 return 0 without writing.
    if (val != 0)
    {
      BACnetClient.setMultiStateOutput(dev.index, this.index, priority, val);
    }
    else if(!(skipNull==1))
    {
      BACnetClient.setMultiStateOutput(dev.index, this.index, priority, val);
    }
    else return 0;

    return 1;
  }

  //Release a priority command to null at a specified level.
  public void writeInNativeNull(int priority)
  {
    int val = 0; //for write Null command

    // Only levels 1 to 16 can be released. Level 17 and anything outside that range are ignored.
    if (priority < 1)
    {
    }
    else if (priority > 16)
    {
    }
    else
    {
      BACnetClient.setMultiStateOutput(dev.index, this.index, priority, val);
    }
  }

  /**
   * The lowest-numbered nonzero input wins, and 0 means inactive. Example: in3 = 0, in5 = 2 and
   * in9 = 4 returns 5. Returns 17 when all inputs are 0.
   */
  public int getHighestPriority()
  {
    if (in1 != 0) return 1;
    else if (in2 != 0) return 2;
    else if (in3 != 0) return 3;
    else if (in4 != 0) return 4;
    else if (in5 != 0) return 5;
    else if (in6 != 0) return 6;
    else if (in7 != 0) return 7;
    else if (in8 != 0) return 8;
    else if (in9 != 0) return 9;
    else if (in10 != 0) return 10;
    else if (in11 != 0) return 11;
    else if (in12 != 0) return 12;
    else if (in13 != 0) return 13;
    else if (in14 != 0) return 14;
    else if (in15 != 0) return 15;
    else if (in16 != 0) return 16;
    else return 17;
  }

  /**
   * The highest active input selects a level string. val is written first only when it differs
   * from that string, and then the level string is always written, so it is the last one sent.
   * With no level active, lastNullLvl is compared instead.
   */
  public void writeHighPriority(StrRef val)
  {
    int i = 0;
    StrRef msChk = KitConst.str5;
    int v;
    //priority 1
    if (in1 != 0)
    {
      i = 1;
      v = in1;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str9, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str9, (byte)0);
    }
    //priority 2
    else if (in2 != 0)
    {
      i = 2;
      v = in2;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str10, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn (KitConst.str10, (byte)0);
    }
    //priority 3
    else if (in3 != 0)
    {
      i = 3;
      v = in3;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str11, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str11, (byte)0);
    }
    //priority 4
    else if (in4 != 0)
    {
      i = 4;
      v = in4;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str12, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str12, (byte)0);
    }
    //priority 5
    else if (in5 != 0)
    {
      i = 5;
      v = in5;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str13, Sys.context) != 0) )
      {
         writeIn (val, (byte)0);
      }
      //store latest setin value
      writeIn (KitConst.str13, (byte)0);
    }
    //priority 6
    else if (in6 != 0)
    {
      i = 6;
      v = in6;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str14, Sys.context) != 0) )
      {
        writeIn (val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str14, (byte)0);
    }
    //priority 7
    else if (in7 != 0)
    {
      i = 7;
      v = in7;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str15, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str15, (byte)0);
    }
    //priority 8
    else if (in8 != 0)
    {
      i = 8;
      v = in8;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str16, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str16, (byte)0);
    }
    //priority 9
    else if (in9 != 0)
    {
      i = 9;
      v = in9;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str17, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str17, (byte)0);
    }
    //priority 10
    else if (in10 != 0)
    {
      i = 10;
      v = in10;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str18, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str18, (byte)0);
    }
    //priority 11
    else if (in11 != 0)
    {
      i = 11;
      v = in11;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str19, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str19, (byte)0);
    }
    //priority 12
    else if (in12 != 0)
    {
      i = 12;
      v = in12;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str20, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str20, (byte)0);
    }
    //priority 13
    else if (in13 != 0)
    {
      i = 13;
      v = in13;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str21, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str21, (byte)0);
    }
    //priority 14
    else if (in14 != 0)
    {
      i = 14;
      v = in14;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str22, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str22, (byte)0);
    }
    //priority 15
    else if (in15 != 0)
    {
      i = 15;
      v = in15;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str23, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str23, (byte)0);
    }
    //priority 16
    else if (in16 != 0)
    {
      i = 16;
      v = in16;
      //if not same val then overwrite priority
      if ( !(Str_n.equals(val, KitConst.str24, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
      }
      //store latest setin value
      writeIn(KitConst.str24, (byte)0);
    }
    //no level active
    else
    {
      // val is written only when it differs from the stored one, so repeated calls with the same
      // val send it once.
      if ( !( Str_n.equals(lastNullLvl, val, Sys.context) != 0) )
      {
        writeIn(val, (byte)0);
        Str_n.copyFromStr(lastNullLvl, val, 10, Sys.context);  // remember last written null level
      }

      return;
    }
  }

  //Ready when the point can be read and is not busy
  public byte writeReady()
  {
    // This read also refreshes BACnetClient.params_client, whose i3 busy bit is tested below, so
    // it must come first. A result of -1 means the read failed, and the point counts as not ready.
    int r = BACnetClient.getMultiStateOutput(dev.index, this.index);
    byte ready = 1;
    if (r == -1)
    {
      ready = 0;
    }
    else
    {
      //BACnetClient.params_client.i3 bit 0x800: Busy flag
      //Check if point is busy - cannot be modified now. Retry later...
      if( (BACnetClient.params_client.i3 & 2048) != 0)
      {
        ready = 0;
      }
      else
      {
        ready = 1;
      }

    }
    return ready;
  }

  public void updateWriteStatus()
  {
    if( (BACnetClient.params_client.i3&2) == 2)
    {
      // Example: i4 = 0x0312 gives a fault of 3.
      int fault = (BACnetClient.params_client.i4 >> 8) & 255; //i4 is error code, higher 8 bit is error class, lower 8 bit is error code
      setWriteFault(writeFaultCause, fault);
      // writeFaultCause is a Buf slot that is not set through setInt, so its change is flagged
      // explicitly in both branches.
      this.changed (KitConst.slotBACnetClientMSO_writeFaultCause);
    }
    else
    {
      setWriteFault(writeFaultCause, 0);
      this.changed (KitConst.slotBACnetClientMSO_writeFaultCause);
    }
  }

  /**
   * Values are reset through setInt so each change is reported. relinquishDef and the enable flags
   * are left unchanged.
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

  public byte isEnableMaxWrite()
  {
    // Each enable flag counts only on a writable point. With readWrite 0, all three of these
    // return 0.
    byte ret = (byte) (readWrite!=0 && enableMaxWrite!=0 ? 1 : 0);
    return ret;
  }

  public byte isEnableWriteOnUp()
  {
    byte ret = (byte) (readWrite!=0 && enableWriteOnUp!=0 ? 1 : 0);
    return ret;
  }

  public byte isEnableWriteOnStart()
  {
    byte ret = (byte) (readWrite!=0 && enableWriteOnStart!=0 ? 1 : 0);
    return ret;
  }

  public byte isWritable()
  {
    return readWrite;
  }

  //////////////////////////////////////////////////////////////////
  // Component
  //////////////////////////////////////////////////////////////////

  public  void _iInit()
  {
    //Initialize slot values
    super._iInit();

    type = KitConst.typeBACnetClientMSO;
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
    // The point starts ready, so the first queued node marks the start of the minimum write wait.
    minWriteRdy = 1;
  }
}
