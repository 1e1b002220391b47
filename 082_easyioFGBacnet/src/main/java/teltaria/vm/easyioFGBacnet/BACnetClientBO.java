/*
 * Drives one remote binary output through a 16-level priority array, where each of in1 to in16
 * holds a command byte and the value 2 marks that level as released (null). Each cycle, execute
 * runs a write state machine. State 0 waits until minWriteTime minutes have passed since the last
 * write and work is queued. State 1 writes the highest active level and moves released levels from
 * queue into writeQueue. State 2 writes a null for one writeQueue entry per cycle until it
 * empties. updatePresentValue, writeReady and updateWriteStatus read results back through
 * BACnetClient.params_client after a getBinaryOutput call.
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

public class BACnetClientBO extends BACnetClientPoint {

    /**
     * Sized to 64 bytes in _iInit; updateWriteStatus passes it to setWriteFault with a code taken
     * from params_client.
     */
    public Buf writeFaultCause = new Buf();
    /**
     * Readback of the output: 0 or 1 after a successful updatePresentValue, and 2 at init or after
     * resetInOut.
     */
    public byte   presentValue;
    /**
     * Priority levels, with in1 the most urgent; 2 means the level is released. manualLifeSafety
     * uses in1, manualOperator uses in8 and set uses in16.
     */
    public byte   in1;
    public byte   in2;
    public byte   in3;
    public byte   in4;
    public byte   in5;
    public byte   in6;
    public byte   in7;
    public byte   in8;
    public byte   in9;
    public byte   in10;
    public byte   in11;
    public byte   in12;
    public byte   in13;
    public byte   in14;
    public byte   in15;
    public byte   in16;
    public byte   readWrite;
    public static StrRef writeStatusRange;
    /**
     * Set by execute: 0 when idle or done, 1 while the minimum write interval is still running, 2
     * after a priority write or while waiting for the device to be ready.
     */
    public int    writeStatus;

    public byte lastIn1, lastIn8, lastIn16;

    public BACnetClientBO() {
    }

    public void _iInit() {
        super._iInit();
        // Assigned after super._iInit, so this tag is the value that remains whatever the parent
        // set.
        super.type = KitConst.typeBACnetClientBO;

        writeFaultCause._iInit(64);
        writeFaultCause.copyFromStr(KitConst.str5);
        // All levels start released, so nothing is commanded until an input is set to 0 or 1.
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
        readWrite = (byte)0;
        writeStatus = 0;

        lastIn1 = 2;
        lastIn8 = 2;
        lastIn16 = 2;
    }

    public void execute() {
        super.execute();
        // Copied every cycle, so a change to the device's interval takes effect on the next pass.
        if (super.dev != null)
            super.minWriteTime = super.dev.minWriteTime;

        // The state machine runs only after writeDlyDone is non-zero; otherwise writeMachine stays
        // where it is.
        if (super.writeDlyDone != 0)
        switch (super.writeMachine) {
            case 0:
                // minWriteTime is in minutes, ticks are in nanoseconds
                if (Sys_n.ticks(Sys.context) - super.lastWriteTime >= (long)super.minWriteTime * 60000000000L) {
                    // isEmpty returns 0 when entries are present.
                    if (super.queue.isEmpty() == 0) {
                        super.writeMachine = 1;
                        setInt(KitConst.slotBACnetClientBO_writeStatus, 0);
                    } else if (writeStatus != 0)
                        setInt(KitConst.slotBACnetClientBO_writeStatus, 0);
                } else
                setInt(KitConst.slotBACnetClientBO_writeStatus, 1);
                break;
            case 1:
                if (super.queue.isEmpty() == 0) {
                    // Zero here means every level is released, so nothing active is written below.
                    super.chkqueueHighPrio = getHighestPriority();
                    if (super.chkqueueHighPrio > 0) {
                        // Returning leaves writeMachine at 1 and the queue untouched, so the same
                        // step is retried next cycle once the device is ready.
                        if (writeReady() == 0) return;
                        // nullFlag 0 is passed, but getHighestPriority only returns a level whose
                        // value is not 2.
                        writeInNative(super.chkqueueHighPrio, (byte) 0);
                        super.writeDly = Sys_n.ticks(Sys.context);
                        super.lastHighPrio = super.chkqueueHighPrio;
                        super.lastWriteTime = Sys_n.ticks(Sys.context);
                        setInt(KitConst.slotBACnetClientBO_writeStatus, 2);
                    }

                    int i = 0;
                    // At most 16 entries are taken per pass, one per level. Any rest stays queued,
                    // and state 0 finds it again after state 2 finishes.
                    while (super.queue.isEmpty() == 0 && i < 16) {
                        // Only levels more urgent than the active one are kept, and these are all
                        // released by construction; the others are just popped. For example, with
                        // in3 active and queue holding 1 and 5, level 1 goes to writeQueue and 5
                        // is dropped. When chkqueueHighPrio is 0, every queued level is kept.
                        if ((super.queue.getPriority() < super.chkqueueHighPrio) || (super.chkqueueHighPrio == 0))
                            super.writeQueue.push(super.queue.getPriority(), super.queue.isSkipNull());
                        super.queue.pop();
                        ++i;
                    }
                }

                // Reached even when queue was empty, so state 2 then sees an empty writeQueue and
                // returns to state 0.
                super.writeMachine = 2;
                break;
            case 2:
                if (super.writeQueue.isEmpty() == 0) {
                    // Only one null write is sent per cycle, and only when the device reports
                    // ready; otherwise the entry stays for the next cycle.
                    if (writeReady() != 0) {
                        setInt(KitConst.slotBACnetClientBO_writeStatus, 0);

                        writeInNativeNull(super.writeQueue.getPriority());
                        super.writeDly = Sys_n.ticks(Sys.context);
                        super.writeQueue.pop();
                    }
                    else
                        setInt(KitConst.slotBACnetClientBO_writeStatus, 2);
                    // Refreshed whether or not a write went out, so state 0's interval counts from
                    // the last attempt.
                    super.lastWriteTime = Sys_n.ticks(Sys.context);
                }
                else {
                    super.writeMachine = 0;
                    setInt(KitConst.slotBACnetClientBO_writeStatus, 0);
                }
            }
    }

    public void manualLifeSafety(byte f) {
        setBool(KitConst.slotBACnetClientBO_in1, f);
    }

    public void manualLifeSafetyAuto() {
        setBool(KitConst.slotBACnetClientBO_in1, (byte) 2);
    }

    public void manualOperator(byte f) {
        setBool(KitConst.slotBACnetClientBO_in8, f);
    }

    public void manualOperatorAuto() {
        setBool(KitConst.slotBACnetClientBO_in8, (byte) 2);
    }

    public void set(byte v) {
        setBool(KitConst.slotBACnetClientBO_in16, v);
    }

    public int getBacPointType() {
        return 4;
    }

    public int getPropDataType() {
        return 1;
    }

    /**
     * Returns the raw status from getBinaryOutput. Only when it is not -1 is presentValue set: 1
     * if params_client.res is non-zero, else 0.
     */
    public int updatePresentValue() {
        int x = BACnetClient.getBinaryOutput(((FgDevice) dev).index, ((FgPoint) this).index);
        if (x != -1)
            setBool(KitConst.slotBACnetClientBO_presentValue, (BACnetClient.params_client.res == 0) ? (byte) 0 : (byte) 1);
        return x;
    }

    /**
     * Picks the input for the given priority. A priority outside 1..16 writes nothing and returns
     * 0. A released value (2) is still sent unless nullFlag is 1, which suppresses the write and
     * returns 0. The method returns 1 whenever setBinaryOutput was called.
     */
    public byte writeInNative(int priority, byte nullFlag) {
        byte vin;
        if (priority == 1)              vin = in1;
        else if (priority == 2)         vin = in2;
        else if (priority == 3)         vin = in3;
        else if (priority == 4)         vin = in4;
        else if (priority == 5)         vin = in5;
        else if (priority == 6)         vin = in6;
        else if (priority == 7)         vin = in7;
        else if (priority == 8)         vin = in8;
        else if (priority == 9)         vin = in9;
        else if (priority == 10)        vin = in10;
        else if (priority == 11)        vin = in11;
        else if (priority == 12)        vin = in12;
        else if (priority == 13)        vin = in13;
        else if (priority == 14)        vin = in14;
        else if (priority == 15)        vin = in15;
        else if (priority == 16)        vin = in16;
        else return 0;

        if (vin == 2) {
            if (nullFlag == 1) return 0;
            else BACnetClient.setBinaryOutput(((FgDevice) dev).index, ((FgPoint) this).index, priority, vin);
        } else
            BACnetClient.setBinaryOutput(((FgDevice) dev).index, ((FgPoint) this).index, priority, vin);
        return 1;
    }

    /**
     * Always sends 2, the release value, for a priority in 1..16, whatever the level's input
     * holds.
     */
    public void writeInNativeNull(int priority) {
        if ((priority < 1) || (priority > 16))
            return;
        else
            BACnetClient.setBinaryOutput(((FgDevice) dev).index, ((FgPoint) this).index, priority, (byte) 2);
    }

    /**
     * Scans from in1 down and returns the first level not equal to 2. For example, in1=2, in2=2
     * and in3=0 gives 3. It returns 0 when all are released.
     */
    public int getHighestPriority() {
        if (in1 != 2) return 1;
        else if (in2 != 2) return 2;
        else if (in3 != 2) return 3;
        else if (in4 != 2) return 4;
        else if (in5 != 2) return 5;
        else if (in6 != 2) return 6;
        else if (in7 != 2) return 7;
        else if (in8 != 2) return 8;
        else if (in9 != 2) return 9;
        else if (in10 != 2) return 10;
        else if (in11 != 2) return 11;
        else if (in12 != 2) return 12;
        else if (in13 != 2) return 13;
        else if (in14 != 2) return 14;
        else if (in15 != 2) return 15;
        else if (in16 != 2) return 16;
        else return 0;
    }

    /**
     * Finds the most urgent active level. It passes v to writeIn unless v equals that level's
     * KitConst string, then always writes that level's string. When every level is released, it
     * writes v only if v differs from lastNullLvl.
     */
    public void writeHighPriority(StrRef v) {
        int bf;
        int priority;
        byte vin;
        StrRef next;

        if (in1 != 2) {
            priority = 1;
            vin = in1;
            next = KitConst.str9;
            bf = 0;
            // Every branch below repeats this pattern, with its own level string from str9 to
            // str24.
            if (Str_n.equals(v, next, Sys.context) == 0) writeIn(v, (byte) 0);
            writeIn(next, (byte) 0);
        } else if (in2 != 2) {
            priority = 2;
            vin = in2;
            next = KitConst.str10;
            bf = 0;
            if (Str_n.equals(v, next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next, (byte)0);
        } else if (in3 != 2) {
            priority = 3;
            vin = in3;
            next = KitConst.str11;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next, (byte)0);
        } else if (in4 != 2) {
            priority = 4;
            vin = in4;
            next = KitConst.str12;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in5 != 2) {
            priority = 5;
            vin = in5;
            next = KitConst.str13;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in6 != 2) {
            priority = 6;
            vin = in6;
            next = KitConst.str14;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in7 != 2) {
            priority = 7;
            vin = in7;
            next = KitConst.str15;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in8 != 2) {
            priority = 8;
            vin = in8;
            next = KitConst.str16;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in9 != 2) {
            priority = 9;
            vin = in9;
            next = KitConst.str17;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in10 != 2) {
            priority = 10;
            vin = in10;
            next = KitConst.str18;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in11 != 2) {
            priority = 11;
            vin = in11;
            next = KitConst.str19;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in12 != 2) {
            priority = 12;
            vin = in12;
            next = KitConst.str20;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in13 != 2) {
            priority = 13;
            vin = in13;
            next = KitConst.str21;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in14 != 2) {
            priority = 14;
            vin = in14;
            next = KitConst.str22;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in15 != 2) {
            priority = 15;
            vin = in15;
            next = KitConst.str23;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        } else if (in16 != 2) {
            priority = 16;
            vin = in16;
            next = KitConst.str24;
            bf = 0;
            if (Str_n.equals(v,next, Sys.context) == 0) writeIn(v, (byte)0);
            writeIn(next,(byte)0);
        }else {
            // Skips a repeat write of the same value while the output stays released.
            if (Str_n.equals(super.lastNullLvl, v,Sys.context) == 0) {
                    writeIn(v, (byte)0);                                    //write if out is null and not the same as the last write or else skip write
                    // Records what was written, with a length argument of 10, for the comparison
                    // above on the next call.
                    Str_n.copyFromStr(super.lastNullLvl, v, 10, Sys.context);
            }

            return;
        }
    }

    /**
     * Calls getBinaryOutput first to refresh params_client. Ready means the low 8 bits of i5 are
     * all set; a failed read (-1) reports not ready.
     */
    public byte writeReady() {
        int status = BACnetClient.getBinaryOutput(((FgDevice) dev).index, ((FgPoint) this).index);
        if (status != -1) {
            return ((BACnetClient.params_client.i5 & 255) == 255) ? (byte)1 : (byte)0;
        }
        return 0;
    }

    public void updateWriteStatus() {
        // Bit 1 of i3 flags the fault, and the cause code is bits 8 to 15 of i4. For example, i4 =
        // 0x0312 gives code 3.
        if ((BACnetClient.params_client.i3 & 2) == 2) {                 //write fault has occurred
            int code = ((BACnetClient.params_client.i4 >> 8) & 255);
            setWriteFault(writeFaultCause, code);
            // changed is called in both branches, so observers also see the cause being cleared to
            // 0.
            changed(KitConst.slotBACnetClientBO_writeFaultCause);
        } else {                                                        //no fault has occurred
            setWriteFault(writeFaultCause, 0);
            changed(KitConst.slotBACnetClientBO_writeFaultCause);
        }
    }

    public void resetInOut() {
        // Uses setBool rather than direct assignment, so each slot change goes through the same
        // path as other slot writes.
        setBool(KitConst.slotBACnetClientBO_presentValue, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in1, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in2, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in3, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in4, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in5, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in6, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in7, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in8, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in9, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in10, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in11, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in12, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in13, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in14, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in15, (byte) 2);
        setBool(KitConst.slotBACnetClientBO_in16, (byte) 2);
    }

    public byte isWritable() {
        return readWrite;
    }
}
