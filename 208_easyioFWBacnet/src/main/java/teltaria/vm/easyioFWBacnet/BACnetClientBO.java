/*
 * Mirrors a remote binary output's 16-level priority array in in1 to in16, where 2 stands for a
 * null (relinquished) level, and sends changes to the device through BACnetClient. execute runs a
 * three-state write machine once per call: the idle state waits out the device's minimum write
 * interval, the next state moves up to 16 queued priorities into writeQueue, and the last state
 * sends one pending null write per call before writing the highest active level. Every read and
 * write addresses the object by the FwDevice and FwPoint indexes. Status bits are then read from
 * the shared BACnetClient.params_client that getBinaryOutput fills. writeReady gates every write
 * on a successful read with the out-of-service bit clear.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.easyioFWDriver.FwPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientBO extends BACnetClientPoint {

    /**
     * Writes relinquishDef at level 17 as it stands, without the null-to-0 mapping that
     * writeInNative applies. When the object is not ready, isForceWriteDefault stays set, so the
     * flag is cleared only once a write has been sent.
     */
    public void forceWriteDefault() 
    {
        if (writeReady() == 0)
            return;
        BACnetClient.setBinaryOutput(((FwDevice)dev).index, ((FwPoint)this).index, 17, relinquishDef);
        isForceWriteDefault = 0;
    }

    /**
     * The parent's execute runs first, then the minimum write interval is refreshed from the
     * device before the write machine advances one step. The machine only moves while writeDlyDone
     * is nonzero.
     */
    public void execute()
    {
////////////////////////////////////////////////////////////////
// execute
////////////////////////////////////////////////////////////////
        super.execute();
        if (dev != null)
        {
            // A zero or negative device setting turns the interval off, and any positive value
            // below 5 is raised to 5. For example, a setting of 2 gives 5, a setting of 12 stays
            // 12, and -1 gives 0.
            if (dev.minWriteTime <= 0) minWriteTime = 0;
            else
            {
                if (dev.minWriteTime < 5) minWriteTime = 5;
                else minWriteTime = dev.minWriteTime;
            } // end if
        } // end if
        if (writeDlyDone != 0)
        {
            // minWriteRdy is 1 after a finished cycle or at start-up. The first queued item after
            // such a pause restarts the timer, so it still waits a full interval before the idle
            // state lets it through.
            if (minWriteRdy != 0 && (queue.isEmpty() ^ 1) != 0)   // ADD EXTRA TIME ON THE FIRST WRITE AFTER A PAUSE
            {
                lastWriteTime = Sys_n.ticks(Sys.context);
                minWriteRdy = 0;
            } // end if
            switch (writeMachine)
            {
                ////////////////////////////////////////////////////////////////
                // idle:
                ////////////////////////////////////////////////////////////////
                case 0:
                {
                    // The cast to long comes before the multiplication by 10^9, because a setting
                    // of 5 gives 5,000,000,000, which is past the int range of about 2.1 billion.
                    // With an interval of 0 the check can never hold, so writes are not delayed.
                    if (Sys_n.ticks(Sys.context) - lastWriteTime < ((long)minWriteTime*1000*1000*1000))  // CHECK DEVICE WRITE TIME SINCE LAST WRITE
                    {
                        // A writeStatus of 1 reports that the object is waiting on the minimum
                        // write interval.
                        setInt(KitConst.slotBACnetClientBO_writeStatus, 1);
                        break;
                    } // end if
                    if ((queue.isEmpty() ^ 1) != 0)     // CHECK FOR ANY OBJECTS IN THE QUEUE
                    {
                        writeMachine = 1;
                        setInt(KitConst.slotBACnetClientBO_writeStatus, 0);
                        break;
                    }
                    else
                    {
                        if (writeStatus != 0) setInt(KitConst.slotBACnetClientBO_writeStatus, 0);
                       break;
                    } // end if
                } // end case
                ////////////////////////////////////////////////////////////////
                // get queue:
                ////////////////////////////////////////////////////////////////
                case 1:
                {
                    if ((queue.isEmpty() ^ 1) != 0)
                    {
                        // The highest active level is captured once here and reused by the write
                        // state. A value of 17 means every level from 1 to 16 is null.
                        chkqueueHighPrio = getHighestPriority();
                        // At most 16 entries are taken per pass. Any entries left over stay in
                        // queue, and the next idle pass picks them up.
                        for (int i = 0; (queue.isEmpty() ^ 1) != 0 && (i < 16); i++)    // FILTER THROUGH THE QUEUE AND PUT SOME INTO WRITE QUEUE
                        {
                            // Only levels numerically below the active one are kept, and the rest
                            // are dropped. For example, with in8 active and in1 to in7 null,
                            // queued levels 3 and 10 give one push for 3 and none for 10. A kept
                            // level is above the active level, so it is null here and is sent as a
                            // null write.
                            if ((queue.getPriority() < chkqueueHighPrio) ||
                                (chkqueueHighPrio == 0)) writeQueue.push(queue.getPriority(), queue.isSkipNull());
                            queue.pop();
                        } // end for
                    } // end if
                    writeMachine = 2;
                    break;
                } // end case
                ////////////////////////////////////////////////////////////////
                // write queue:
                ////////////////////////////////////////////////////////////////
                case 2:
                {
                    if ((writeQueue.isEmpty() ^ 1) != 0)    // CHECK FOR ANY OBJECTS IN THE WRITE QUEUE
                    {
                        // Each call sends one null write and pops one entry while staying in this
                        // state, so a writeQueue holding three entries takes three calls to empty.
                        if (writeReady() != 0)   // MAKE SURE OBJECT IS READY FOR A WRITE
                        {
                            setInt(KitConst.slotBACnetClientBO_writeStatus, 0);
                            writeInNativeNull(writeQueue.getPriority());
                            writeDly = Sys_n.ticks(Sys.context);  // RESET THE WRITE DELAY TIMER WITH TIME OF THE WRITE
                            writeQueue.pop();
                            break;
                        }
                        else  // IF DEVICE IS NOT READY TO WRITE
                        {
                            // A writeStatus of 2 means the object was not ready. The entry stays
                            // queued and the same write is tried on the next call.
                            setInt(KitConst.slotBACnetClientBO_writeStatus, 2);
                            break;
                        } // end if
                    }
                    else if (chkqueueHighPrio > 0)  // WRITE QUEUE IS EMPTY AND THERE WAS A HIGH PRIO PRESENT VALUE
                    {
                        // If the object is not ready, the machine stays in this state and retries
                        // next call, without resetting the timer or the state.
                        if (writeReady() == 0) break;   // MAKE SURE OBJECT IS READY FOR A WRITE
                        // With chkNull 0, a null level is still sent. A value of 17 writes the
                        // relinquish default through writeInNative's level-17 mapping.
                        writeInNative(chkqueueHighPrio, (byte)0);
                        writeDly = Sys_n.ticks(Sys.context);  // RESET THE WRITE DELAY TIMER WITH TIME OF THE WRITE
                        lastHighPrio = chkqueueHighPrio;  // UPDATE THE LAST HIGH PRIO WRITE LEVEL
                        setInt(KitConst.slotBACnetClientBO_writeStatus, 2);
                    } // end if
                    // Setting minWriteRdy here makes the next queued change restart the interval
                    // timer, as handled at the top of execute.
                    minWriteRdy = 1;
                    writeMachine = 0;  // RESET THE WRITE MACHINE
                    setInt(KitConst.slotBACnetClientBO_writeStatus, 0);
                    break;
                } // end case
            } // end switch
        } // end if
    } // end method

    /**
     * Sets level 1 of the priority array. The matching Auto method writes 2 (null) to release that
     * level.
     */
    public void manualLifeSafety(byte manualValue) 
    { 
        setBool(KitConst.slotBACnetClientBO_in1, manualValue); 
    }

    public void manualLifeSafetyAuto() 
    { 
        setBool(KitConst.slotBACnetClientBO_in1, (byte)2); 
    }

    /**
     * Sets level 8 of the priority array, and manualOperatorAuto releases it with 2 (null).
     */
    public void manualOperator(byte manualValue) 
    { 
        setBool(KitConst.slotBACnetClientBO_in8, manualValue); 
    }

    public void manualOperatorAuto() 
    { 
        setBool(KitConst.slotBACnetClientBO_in8, (byte)2); 
    }

    /**
     * Sets level 16 of the priority array, the lowest in the 1 to 16 range.
     */
    public void set(byte newState) 
    { 
        setBool(KitConst.slotBACnetClientBO_in16, newState); 
    }

    /**
     * In BACnet object-type numbering, 4 is binary-output.
     */
    public int getBacPointType() { return 4; }  // THIS OBJECT TYPE

    /**
     * Returns the raw result of getBinaryOutput. presentValue is updated only when that result is
     * not -1.
     */
    public int updatePresentValue()
    {
////////////////////////////////////////////////////////////////
// updatePresentValue
////////////////////////////////////////////////////////////////
        int presentVal = BACnetClient.getBinaryOutput(((FwDevice)dev).index,((FwPoint)this).index);
        // The state is taken from params_client.res, which the read just filled. Zero maps to 0,
        // and any other value maps to 1.
        if (presentVal != -1) setBool(KitConst.slotBACnetClientBO_presentValue, BACnetClient.params_client.res == 0 ? (byte)0 : (byte)1);
        return presentVal;
    }

    /**
     * Looks up the local value for writePriority, sends it, and returns 1 when a write went out.
     * It returns 0 for a level outside 1 to 17, and also for a null value when chkNull is 1.
     */
    public byte writeInNative(int writePriority, byte chkNull)
    {
////////////////////////////////////////////////////////////////
// writeInNative
////////////////////////////////////////////////////////////////
        int writeVal = 2;
        if (writePriority == 1) writeVal = in1;
        else if (writePriority == 2) writeVal = in2;
        else if (writePriority == 3) writeVal = in3;
        else if (writePriority == 4) writeVal = in4;
        else if (writePriority == 5) writeVal = in5;
        else if (writePriority == 6) writeVal = in6;
        else if (writePriority == 7) writeVal = in7;
        else if (writePriority == 8) writeVal = in8;
        else if (writePriority == 9) writeVal = in9;
        else if (writePriority == 10) writeVal = in10;
        else if (writePriority == 11) writeVal = in11;
        else if (writePriority == 12) writeVal = in12;
        else if (writePriority == 13) writeVal = in13;
        else if (writePriority == 14) writeVal = in14;
        else if (writePriority == 15) writeVal = in15;
        else if (writePriority == 16) writeVal = in16;
        else if (writePriority == 17)
        {
            // Level 17 stands for the relinquish default. A null default is sent as 0, so a null
            // is never written at that level.
            if (relinquishDef == 2) writeVal = 0;
            else writeVal = relinquishDef;
        }
        else return 0;

        // For example, with in5 == 2, writeInNative(5, 1) returns 0 and sends nothing, while
        // writeInNative(5, 0) sends a null write at level 5.
        if (writeVal != 2) BACnetClient.setBinaryOutput(((FwDevice)dev).index, ((FwPoint)this).index, writePriority, (byte)writeVal);
        else if ((chkNull ^ 1) == 0) return 0;
        else BACnetClient.setBinaryOutput(((FwDevice)dev).index, ((FwPoint)this).index, writePriority, (byte)writeVal);
        return 1;
    }

    /**
     * Always sends a null (2) write. Levels outside 1 to 16, including 17, are ignored, because
     * the relinquish default cannot be nulled this way.
     */
    public void writeInNativeNull(int writePriority)
    {
////////////////////////////////////////////////////////////////
// writeInNativeNull
////////////////////////////////////////////////////////////////
        int writeVal = 2;
        if (writePriority < 1 || writePriority > 16)
            return;
        BACnetClient.setBinaryOutput(((FwDevice)dev).index, ((FwPoint)this).index, writePriority, (byte)writeVal);
    }

    /**
     * Returns the lowest-numbered level that is not null, so a lower number means a stronger
     * priority. For example, with in1 to in3 null and in4 == 1, it returns 4. It returns 17 when
     * all sixteen levels are null.
     */
    public int getHighestPriority()
    {
////////////////////////////////////////////////////////////////
// getHighestPriority
////////////////////////////////////////////////////////////////
        if (in1 != 2) return 1;
        if (in2 != 2) return 2;
        if (in3 != 2) return 3;
        if (in4 != 2) return 4;
        if (in5 != 2) return 5;
        if (in6 != 2) return 6;
        if (in7 != 2) return 7;
        if (in8 != 2) return 8;
        if (in9 != 2) return 9;
        if (in10 != 2) return 10;
        if (in11 != 2) return 11;
        if (in12 != 2) return 12;
        if (in13 != 2) return 13;
        if (in14 != 2) return 14;
        if (in15 != 2) return 15;
        if (in16 != 2) return 16;
        else return 17;
    }

    /**
     * Finds the highest active level and writes its paired string constant through writeIn. If the
     * requested writePriority differs from that constant, the requested level is written first.
     */
    public void writeHighPriority(StrRef writePriority)
    {
////////////////////////////////////////////////////////////////
// writeHighPriority
////////////////////////////////////////////////////////////////
        if (in1 != 2)
        {
            // The same pattern repeats for each level below. Only the first non-null level is
            // handled, and then the method returns.
            if ((Str_n.equals(writePriority, KitConst.str9, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);    // IF THE CURRENT WRITE PRIORITY IS NOT EQUAL TO THE LEVEL TO BE WRITTEN
            writeIn(KitConst.str9, (byte)0);
            return;
        } // end if
        else if (in2 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str10, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str10, (byte)0);
            return;
        } // end if
        else if (in3 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str11, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str11, (byte)0);
            return;
        } // end if
        else if (in4 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str12, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str12, (byte)0);
            return;
        } // end if
        else if (in5 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str13, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str13, (byte)0);
            return;
        } // end if
        else if (in6 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str14, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str14, (byte)0);
            return;
        } // end if
        else if (in7 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str15, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str15, (byte)0);
            return;
        } // end if
        else if (in8 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str16, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str16, (byte)0);
            return;
        } // end if
        else if (in9 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str17, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str17, (byte)0);
            return;
        } // end if
        else if (in10 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str18, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str18, (byte)0);
            return;
        } // end if
        else if (in11 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str19, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str19, (byte)0);
            return;
        } // end if
        else if (in12 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str20, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str20, (byte)0);
            return;
        } // end if
        else if (in13 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str21, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str21, (byte)0);
            return;
        } // end if
        else if (in14 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str22, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str22, (byte)0);
            return;
        } // end if
        else if (in15 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str23, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str23, (byte)0);
            return;
        } // end if
        else if (in16 != 2)
        {
            if ((Str_n.equals(writePriority, KitConst.str24, Sys.context) ^ 1) != 0) writeIn(writePriority, (byte)0);
            writeIn(KitConst.str24, (byte)0);
            return;
        } // end if
        else
        {
            // When all levels are null, writePriority is written only if it differs from
            // lastNullLvl. lastNullLvl is then updated (copy limit 10), so repeated calls with the
            // same level do not write again.
            if ((Str_n.equals(lastNullLvl, writePriority, Sys.context) ^ 1) != 0)
            {
                writeIn(writePriority, (byte)0);
                Str_n.copyFromStr(lastNullLvl, writePriority, 10, Sys.context);
            } // end if
            return;
        } // end if
    } // end method

    /**
     * Returns 1 only when the read succeeds (not -1) and bit 0x800 of params_client.i3 is clear.
     * Otherwise it returns 0, and every write path in this class backs off.
     */
    public byte writeReady()
    {
////////////////////////////////////////////////////////////////
// writeReady
////////////////////////////////////////////////////////////////
        int presentValModstat = BACnetClient.getBinaryOutput(((FwDevice)dev).index,((FwPoint)this).index);  // GET THE PRESENT VALUE OF THIS OBJECT AND MODIFICATION STATUS
        if (presentValModstat != -1)
        {
            // i3 is the status word that the getBinaryOutput call just above has filled.
            if ((BACnetClient.params_client.i3 & 0x800) != 0) return 0;  // CHECK OBJECTS OUT OF SERVICE STATE
            else return 1;
        } // end if
        return 0;
    }

    /**
     * Bit 2 of i3 marks a write fault. For each call, the fault cause is set and a change is
     * signalled on writeFaultCause.
     */
    public void updateWriteStatus()
    {
////////////////////////////////////////////////////////////////
// updateWriteStatus
////////////////////////////////////////////////////////////////
        if ((BACnetClient.params_client.i3 & 2) == 2)
        {
            // The fault code is taken from bits 8 to 15 of i4. For example, i4 = 0x1234 gives
            // 0x12, which is 18.
            int faultStsCode = ((BACnetClient.params_client.i4 >> 8) & 0xff);
            setWriteFault(writeFaultCause, faultStsCode);
            changed(KitConst.slotBACnetClientBO_writeFaultCause);
        }
        else
        {
            setWriteFault(writeFaultCause, 0);
            changed(KitConst.slotBACnetClientBO_writeFaultCause);
        } // end if
    }

    /**
     * Sets the present value and all sixteen levels to null through setBool, so each slot change
     * is reported. relinquishDef and the queues are left as they are.
     */
    public void resetInOut()
    {
////////////////////////////////////////////////////////////////
// resetInOut
////////////////////////////////////////////////////////////////
        setBool(KitConst.slotBACnetClientBO_presentValue, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in1, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in2, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in3, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in4, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in5, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in6, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in7, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in8, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in9, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in10, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in11, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in12, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in13, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in14, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in15, (byte)2);
        setBool(KitConst.slotBACnetClientBO_in16, (byte)2);
    } // end method

    /**
     * This and the next two flags count only when the object is also writable (readWrite nonzero).
     */
    public byte isEnableMaxWrite() { return (readWrite != 0 && enableMaxWrite != 0) ? (byte)1 : (byte)0; }

    public byte isEnableWriteOnUp() { return (readWrite != 0 && enableWriteOnUp != 0) ? (byte)1 : (byte)0; }

    public byte isEnableWriteOnStart() { return (readWrite != 0 && enableWriteOnStart != 0) ? (byte)1 : (byte)0; }

    public byte isWritable() { return readWrite; }  // CHECK IF OBJECT IS WRITE ENABLED

    /**
     * The parent is initialized first, then the type id is set. After that, every value slot
     * starts as null and every write option starts off.
     */
    public void _iInit()
    {
////////////////////////////////////////////////////////////////
// _iInit
////////////////////////////////////////////////////////////////
        super._iInit();
        type = KitConst.typeBACnetClientBO;
        // Sets up the fault-cause buffer with size 64 before the initial text is copied into it.
        writeFaultCause._iInit(64);
        writeFaultCause.copyFromStr(KitConst.str5);
        presentValue = 2;
        in1 = 2;
        in2 = 2;
        in3 = 2;
        in4 = 2;
        in5 = 2;
        in6 = 2;
        in7 = 2;
        in8 = 2;
        in9 = 2;
        in10 = 2;
        in11 = 2;
        in12 = 2;
        in13 = 2;
        in14 = 2;
        in15 = 2;
        in16 = 2;
        readWrite = 0;
        writeStatus = 0;
        relinquishDef = 0;
        enableMaxWrite = 0;
        enableWriteOnUp = 0;
        enableWriteOnStart = 0;
        lastIn1 = 2;
        lastIn8 = 2;
        lastIn16 = 2;
        // Starting at 1 makes the first queued write after start-up wait a full minimum write
        // interval.
        minWriteRdy = 1;
    } // end method
 
    public static StrRef writeStatusRange;
public Buf writeFaultCause = new Buf();
public byte presentValue;
/**
 * Levels in1 to in16 hold 0, 1, or 2 (null). in1 is the highest priority, and getHighestPriority
 * scans them in order.
 */
public byte in1;
public byte in2;
public byte in3;
public byte in4;
public byte in5;
public byte in6;
public byte in7;
public byte in8;
public byte in9;
public byte in10;
public byte in11;
public byte in12;
public byte in13;
public byte in14;
public byte in15;
public byte in16;
public byte readWrite;
/**
 * Set by execute to 0 (idle or written), 1 (waiting on the interval), or 2 (object not ready).
 */
public int writeStatus;
/**
 * Value written at level 17. A value of 2 is sent as 0 by writeInNative.
 */
public byte relinquishDef;
public byte enableMaxWrite;
public byte enableWriteOnUp;
public byte enableWriteOnStart;
public byte lastIn1;
public byte lastIn8;
public byte lastIn16;
/**
 * Set to 1 after a write cycle ends, and cleared when the interval timer restarts for the next
 * queued change.
 */
public byte minWriteRdy;
    
            
}
