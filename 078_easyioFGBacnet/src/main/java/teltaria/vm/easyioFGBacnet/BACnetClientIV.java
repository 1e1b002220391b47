/*
 * Maps one integer point on a remote BACnet device onto sixteen priority inputs plus a default at
 * priority 17, reads its present value, and writes changed priorities back. Each write goes
 * through the native BACnetClient calls, keyed by the device index and this point's index. Those
 * calls leave their results in the shared BACnetClient.params_client, which updatePresentValue,
 * writeReady and updateWriteStatus read right after a call. execute runs a three-step write
 * machine over the inherited queue and writeQueue, paced by minWriteTime. Step 0 waits, step 1
 * writes or defers queued priorities, and step 2 nulls the deferred ones and then rewrites the
 * highest one still set.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientIV
extends BACnetClientPoint {

  /**
   * Holds the fault text set by updateWriteStatus, in a 64-byte buffer sized in _iInit.
   */
  public Buf writeFaultCause = new Buf();
  public int presentValue;
  /**
   * in1 to in16 are the priority inputs, with in1 the highest; Sys.nullInt marks an input as
   * unset, so the scans skip it.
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
  public int writeStatus;
  /**
   * Value sent for priority 17; writeInNative swaps in 0 when it is not a valid int.
   */
  public int relinquishDef;
  public byte enableMaxWrite;
  public byte enableWriteOnUp;
  public byte enableWriteOnStart;
  public int lastIn1;
  public int lastIn8;
  public int lastIn16;
  /**
   * Set to 1 when a write cycle finishes; the next non-empty queue then stamps lastWriteTime and
   * clears it.
   */
  public byte minWriteRdy;


  /**
   * getBacPointType. 
   */
  public  int getBacPointType()
  {

    // Fixed point-type code returned to the shared client code.
    return 45;

  } // getBacPointType


  /**
   * getPropDataType. 
   */
  public  int getPropDataType()
  {

    return 3;

  } // getPropDataType


  /**
   * updatePresentValue. 
   */
  public  int  updatePresentValue()
  {

    int res = 0;

    // A return of -1 means the read failed; otherwise the value sits in params_client.res.
    res = BACnetClient.getIntegerValue(((FgDevice) dev).index,  ((FgPoint) this).index);

    // Set result
    if(res != -1)
      setInt(KitConst.slotBACnetClientIV_presentValue,  BACnetClient.params_client.res);

    return res;

  } // updatePresentValue


  /**
   * writeHighPriority. 
   */
  public void writeHighPriority(StrRef currentLvl)
  {

    int lvl = Sys.nullInt;
    StrRef Lvl = KitConst.str5;

    // Inputs are tested from in1 down to in16; only the first valid one is acted on, and the
    // method returns after it.
    if(Sys.isIntValid(in1) != 0)
    {
      lvl = 1;
      Lvl = KitConst.str9;
      // When the caller's level differs from this input's level string, currentLvl is written
      // first and then the level string; when they match, only one write happens.
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in2) != 0)
    {
      lvl = 2;
      Lvl = KitConst.str10;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in3) != 0)
    {
      lvl = 3;
      Lvl = KitConst.str11;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in4) != 0)
    {
      lvl = 4;
      Lvl = KitConst.str12;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in5) != 0)
    {
      lvl = 5;
      Lvl = KitConst.str13;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in6) != 0)
    {
      lvl = 6;
      Lvl = KitConst.str14;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in7) != 0)
    {
      lvl = 7;
      Lvl = KitConst.str15;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in8) != 0)
    {
      lvl = 8;
      Lvl = KitConst.str16;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in9) != 0)
    {
      lvl = 9;
      Lvl = KitConst.str17;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in10) != 0)
    {
      lvl = 10;
      Lvl = KitConst.str18;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in11) != 0)
    {
      lvl = 11;
      Lvl = KitConst.str19;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in12) != 0)
    {
      lvl = 12;
      Lvl = KitConst.str20;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in13) != 0)
    {
      lvl = 13;
      Lvl = KitConst.str21;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in14) != 0)
    {
      lvl = 14;
      Lvl = KitConst.str22;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in15) != 0)
    {
      lvl = 15;
      Lvl = KitConst.str23;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }

    if(Sys.isIntValid(in16) != 0)
    {
      lvl = 16;
      Lvl = KitConst.str24;
      if(Str_n.equals(currentLvl, Lvl, Sys.context) == 0)
        writeIn(currentLvl, (byte)0);
      writeIn(Lvl, (byte)0);
      return;
    }
    else
    {

      // No valid input: write the level once and remember it
      if(Str_n.equals(lastNullLvl, currentLvl, Sys.context) == 0)
      {
        writeIn(currentLvl, (byte)0);
        Str_n.copyFromStr(lastNullLvl,  currentLvl,  10,  Sys.context);
      }
    }

  } // writeHighPriority


  /**
   * getHighestPriority. 
   */
  public int getHighestPriority()
  {

    // Returns the number of the first valid input, for example 3 when in1 and in2 are null and in3
    // holds 40, or 0 when all sixteen are null.
    if(Sys.isIntValid(in1) != 0)
      return 1;
    if(Sys.isIntValid(in2) != 0)
      return 2;
    if(Sys.isIntValid(in3) != 0)
      return 3;
    if(Sys.isIntValid(in4) != 0)
      return 4;
    if(Sys.isIntValid(in5) != 0)
      return 5;
    if(Sys.isIntValid(in6) != 0)
      return 6;
    if(Sys.isIntValid(in7) != 0)
      return 7;
    if(Sys.isIntValid(in8) != 0)
      return 8;
    if(Sys.isIntValid(in9) != 0)
      return 9;
    if(Sys.isIntValid(in10) != 0)
      return 10;
    if(Sys.isIntValid(in11) != 0)
      return 11;
    if(Sys.isIntValid(in12) != 0)
      return 12;
    if(Sys.isIntValid(in13) != 0)
      return 13;
    if(Sys.isIntValid(in14) != 0)
      return 14;
    if(Sys.isIntValid(in15) != 0)
      return 15;
    if(Sys.isIntValid(in16) != 0)
      return 16;

    return 0;

  } // getHighestPriority


  /**
   * writeInNative. 
   */
  public byte writeInNative(int priority,  byte needPriorityFix)
  {

    // Returns 1 only when a native write was issued; a priority outside 1 to 17 returns 0 with no
    // write.
    byte wrOk = 0;
    int val = Sys.nullInt;



    // Max Prio
    if(priority == 1)
    {
      val = in1;
    } // Max Prio

    // Prio 2
    else if  (priority == 2)
    {
      val = in2;
    } // Prio 2

    // Prio 3
    else if  (priority == 3)
    {
      val = in3;
    } // Prio 3

    // Prio 4
    else if  (priority == 4)
    {
      val = in4;
    } // Prio 4

    // Prio 5
    else if  (priority == 5)
    {
      val = in5;
    } // Prio 5

    // Prio 6
    else if  (priority == 6)
    {
      val = in6;
    } // Prio 6

    // Prio 7
    else if  (priority == 7)
    {
      val = in7;
    } // Prio 7

    // Prio 8
    else if  (priority == 8)
    {
      val = in8;
    } // Prio 8

    // Prio 9
    else if  (priority == 9)
    {
      val = in9;
    } // Prio 9

    // Prio 10
    else if  (priority == 10)
    {
      val = in10;
    } // Prio 10

    // Prio 11
    else if  (priority == 11)
    {
      val = in11;
    } // Prio 11

    // Prio 12
    else if  (priority == 12)
    {
      val = in12;
    } // Prio 12

    // Prio 13
    else if  (priority == 13)
    {
      val = in13;
    } // Prio 13

    // Prio 14
    else if  (priority == 14)
    {
      val = in14;
    } // Prio 14

    // Prio 15
    else if  (priority == 15)
    {
      val = in15;
    } // Prio 15

    // Prio 16
    else if  (priority == 16)
    {
      val = in16;
    } // Prio 16

    // Default
    else if  (priority == 17)
    {
      // Priority 17 sends relinquishDef, or 0 if it is null, so this level always writes a valid
      // value.
      if(Sys.isIntValid(relinquishDef) != 0)
        val = relinquishDef;
      else
        val = 0;
    } // Default

    else
      return wrOk;

    // isIntValid
    if(Sys.isIntValid(val) != 0)
    {
      // Write to bacnet dev
      BACnetClient.setIntegerValue(((FgDevice) dev).index,  ((FgPoint) this).index,  priority,  val);

    } // 	isIntValid
    else if(needPriorityFix == 1)
    {
      // Write to bacnet dev
      BACnetClient.setIntegerValue(((FgDevice) dev).index,  ((FgPoint) this).index,  priority,  val);
    }
    else
      return wrOk;

    wrOk = 1;

    return wrOk;

  } // writeInNative  


  /**
   * writeInNativeNull. 
   */
  public void writeInNativeNull(int priority)
  {

    int val = Sys.nullInt;

    // Only priorities 1 to 16 are cleared; 17 and anything else are ignored.
    if(priority < 1 || priority > 16)
      return;

    // Write to bacnet dev
    BACnetClient.setIntegerValue(((FgDevice) dev).index,  ((FgPoint) this).index,  priority,  val);

  } // writeInNativeNull  


  /**
   * writeReady. 
   */
  public byte writeReady()
  {

    byte wrOk = 0;

    int rErr = -1;

    // The read refreshes params_client, so i3 below reflects this point's latest status and not an
    // older call.
    rErr = BACnetClient.getIntegerValue(((FgDevice) dev).index,  ((FgPoint) this).index);

    // If result ok
    if(rErr != -1)
    {

      // Ready unless status flag 0x800 is set
      if((BACnetClient.params_client.i3 & 0x800) == 0)
        wrOk = 1;

    } // If result ok

    return wrOk;

  } // writeReady


  /**
   * updateWriteStatus. 
   */
  public  void updateWriteStatus()
  {

    // Reads i3 and i4 left in params_client by the last BACnetClient call, so it has to run right
    // after that call.
    int writeStatusVal = Sys.nullInt;

    // BACnet Error
    if((BACnetClient.params_client.i3 & 0x2)  == 0x2)
    {

      // The error code is bits 8 to 15 of i4; for example, i4 = 0x1F05 gives (0x1F05 >> 8) & 0xff
      // = 0x1F = 31.
      writeStatusVal = (BACnetClient.params_client.i4 >> 8) & 0xff;

      setWriteFault(writeFaultCause,  writeStatusVal);
      changed(KitConst.slotBACnetClientAV_writeFaultCause);

    } // BACnet Error
    else
    { 

      writeStatusVal = 0;

      setWriteFault(writeFaultCause,  writeStatusVal);
      changed(KitConst.slotBACnetClientAV_writeFaultCause);

    } // else BACnet Error

  } // updateWriteStatus


  /**
   * resetInOut. 
   */
  public  void resetInOut()
  {

    // Sets the present value and all sixteen inputs to null, so getHighestPriority returns 0 until
    // an input is set again.
    setInt(KitConst.slotBACnetClientIV_presentValue,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in1,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in2,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in3,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in4,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in5,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in6,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in7,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in8,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in9,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in10,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in11,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in12,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in13,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in14,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in15,  Sys.nullInt);
    setInt(KitConst.slotBACnetClientIV_in16,  Sys.nullInt);

  } // resetInOut


  /**
   * set. 
   */
  public void set(int  value)
  {
    // A plain set writes the lowest priority input, in16.
    setInt(KitConst.slotBACnetClientIV_in16,  value);
  } 


  /**
   * manualLifeSafety. 
   */
  public void manualLifeSafety(int  Level)
  {
    // Life-safety control uses in1, the top priority; manualLifeSafetyAuto clears it to null so
    // lower inputs win again.
    setInt(KitConst.slotBACnetClientIV_in1,  Level);
  } 


  /**
   * manualLifeSafetyAuto. 
   */
  public void manualLifeSafetyAuto()
  {
    setInt(KitConst.slotBACnetClientIV_in1,  Sys.nullInt);
  } 


  /**
   * manualOperator. 
   */
  public void manualOperator(int  Level)
  {
    // Operator control uses in8; manualOperatorAuto clears it back to null.
    setInt(KitConst.slotBACnetClientIV_in8,  Level);
  } 


  /**
   * manualOperatorAuto. 
   */
  public void manualOperatorAuto()
  {
    setInt(KitConst.slotBACnetClientIV_in8,  Sys.nullInt);
  } 


  /**
   * isWritable. 
   */
  public byte  isWritable()
  {

    return readWrite;

  } // isWritable


  /**
   * isEnableMaxWrite. 
   */
  public byte  isEnableMaxWrite()
  {

    byte val=0;

    // Each enable flag counts only when the point is also writable: both bytes must be non-zero to
    // return 1.
    if((readWrite != 0) && (enableMaxWrite != 0))
      val = 1;

    return val;

  } // isEnableMaxWrite


  /**
   * isEnableWriteOnUp. 
   */
  public byte  isEnableWriteOnUp()
  {

    byte val=0;

    if((readWrite != 0) && (enableWriteOnUp != 0))
      val = 1;

    return val;

  } // isEnableWriteOnUp


  /**
   * isEnableWriteOnStart. 
   */
  public byte  isEnableWriteOnStart()
  {

    byte val=0;

    if((readWrite != 0) && (enableWriteOnStart != 0))
      val = 1;

    return val;

  } // isEnableWriteOnStart


  /**
   * _iInit.  
   */
  public void  _iInit()
  {

    // The parent is initialised first, and then type and the fields below are set.
    super._iInit();

    type = KitConst.typeBACnetClientIV;

    writeFaultCause._iInit(64);
    writeFaultCause.copyFromStr(KitConst.str5);
    
    presentValue = 0;
    // All inputs start null, so no priority is written until one is set.
    in1 = Sys.nullInt;
    in2 = Sys.nullInt;
    in3 = Sys.nullInt;
    in4 = Sys.nullInt;
    in5 = Sys.nullInt;
    in6 = Sys.nullInt;
    in7 = Sys.nullInt;
    in8 = Sys.nullInt;
    in9 = Sys.nullInt;
    in10 = Sys.nullInt;
    in11 = Sys.nullInt;
    in12 = Sys.nullInt;
    in13 = Sys.nullInt;
    in14 = Sys.nullInt;
    in15 = Sys.nullInt;
    in16 = Sys.nullInt;

    readWrite = 0;

    writeStatus = 0;

    relinquishDef = 0;

    enableMaxWrite = 0;
    enableWriteOnUp = 0;
    enableWriteOnStart = 0;

    lastIn1 = Sys.nullInt;
    lastIn8 = Sys.nullInt;
    lastIn16 = Sys.nullInt;

    // Starting at 1 means the first queued change stamps lastWriteTime, and step 0 then waits a
    // full minWriteTime.
    minWriteRdy = 1;

  } // _iInit


  /**
   * forceWriteDefault. 
   */
  public void forceWriteDefault()
  {

    // write default only when ready
    if(writeReady() != 0)
    {
      // write default
      BACnetClient.setIntegerValue(((FgDevice) dev).index,  ((FgPoint) this).index,  17, relinquishDef);
      isForceWriteDefault = 0;
    }

  } 


  /**
   * execute. 
   */
  public  void  execute()
  {

    int chkCnt = 0;

    super.execute();

    // write dly
    if(dev != null)
    {
      // The device's minimum is clamped: 0 or less disables the delay, 1 to 4 becomes 5, and
      // larger values are kept; for example, 3 gives 5 and 12 gives 12.
      if(dev.minWriteTime <= 0)
        minWriteTime = 0;
      else if(dev.minWriteTime < 5)
        minWriteTime = 5;
      else
        minWriteTime = dev.minWriteTime;

    } // write dly

    // Check delay
    if(writeDlyDone == 0)
      return;

    // If prev cycle was value change
    if(minWriteRdy != 0)
    {
      // Check if queue is not empty
      if(queue.isEmpty() == 0)
      {
        // Set last write time to prevent second write
        lastWriteTime = Sys_n.ticks(Sys.context);
        minWriteRdy = 0;
      }
    }

    switch(writeMachine)

    {

      //  
      // Step 0 - wait for min write time, then set machine to step 1
      case 0:

        // minWriteTime is scaled by 1,000,000,000 before comparing with the tick difference; with
        // minWriteTime 5, the gap must reach 5,000,000,000 ticks. writeStatus stays 1 while
        // waiting.
        if(Sys_n.ticks(Sys.context) - lastWriteTime >= (minWriteTime * 1000000000L))
        {
          if(queue.isEmpty() == 0)
          {
            writeMachine = 1;
            // Reset overload
            setInt(KitConst.slotBACnetClientIV_writeStatus,  0);
          }
          else
          { // else if(!queue.isEmpty())

            // Writeable
            if(writeStatus != 0)
              setInt(KitConst.slotBACnetClientIV_writeStatus,  0);

          } // Writeable
        }
        else
          setInt(KitConst.slotBACnetClientIV_writeStatus,  1);

      break;  

      //  
      // Step 1 - If change on main priority do write
      case 1:

        // Check queue
        if(queue.isEmpty() == 0)
        {
          // Get highest Prio
          chkqueueHighPrio = getHighestPriority();

          // Write
          chkCnt = 0;
          // At most 17 entries are handled per pass, which keeps the loop bounded even if the
          // queue keeps refilling.
          while((queue.isEmpty() == 0) && (chkCnt < 17))
          {
            // If queued priority is not above the highest valid input
            if((queue.getPriority() >= chkqueueHighPrio) && (chkqueueHighPrio != 0))
            {
              //  Writeable
              if(writeReady() != 0)
              {
                writeInNative(queue.getPriority(),  (byte)0);
                // Set last write time
                writeDly = Sys_n.ticks(Sys.context);

                // Clear Queue
                queue.pop();

                chkCnt ++;
              } // Writeable
              else
                return;
            }
            else
            {

              // Write to writequeue
              writeQueue.push(queue.getPriority(),  queue.isSkipNull());

              // Clear Queue
              queue.pop();

              chkCnt ++;
            }

          } // while

        } // Check queue

        // If done
        writeMachine = 2;
        
      break;  

      //  
      // Step 2 - If change do write writequeue
      case 2:

        // If queue not empty
        if(writeQueue.isEmpty() == 0)
        {
          // If writeable do write
          if(writeReady() != 0)
          {
            // Overload off
            setInt(KitConst.slotBACnetClientIV_writeStatus,  0);
            // Write to bacnet dev
            writeInNativeNull(writeQueue.getPriority());
            // Set last write time
            writeDly = Sys_n.ticks(Sys.context);

            // Clear writequeue
            writeQueue.pop();
          } // If writeable
          else
            setInt(KitConst.slotBACnetClientIV_writeStatus,  2);
        } // If queue not empty
        else
        { // else  queue not empty

          // Write high prio
	        if(chkqueueHighPrio > 0)
	        {

            // After all deferred priorities are cleared, the highest valid input is written once
            // more so it is the active value on the device; a device that is not ready keeps step
            // 2 for a retry.
            if(writeReady() != 0)
            {

              // Write to bacnet dev
              writeInNative(chkqueueHighPrio,  (byte)0);
              // Set last write time
              writeDly = Sys_n.ticks(Sys.context);

              // Remember last written priority
              lastHighPrio = chkqueueHighPrio;

              setInt(KitConst.slotBACnetClientIV_writeStatus,  2);
              
            } // If writeable
            else
              return;

          } // Write high prio

          // Prepare for next write 
          minWriteRdy = 1;

          // Start over again
          writeMachine = 0;
          // Reset overload
          setInt(KitConst.slotBACnetClientIV_writeStatus,  0);

        } // else  queue not empty

      break;  

      default:
      break;

    } // switch

  } // execute

} // class BACnetClientIV
