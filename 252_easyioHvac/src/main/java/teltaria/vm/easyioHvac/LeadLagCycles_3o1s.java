/*
 * Rotates which of up to three numbered boolean outputs is on, so that a failed or tripped unit
 * hands over to the next one. A rising edge on the watched input advances stage and turns on the
 * matching output. While running, execute checks that output's trip slot and then its status slot,
 * and switches to the standby output when a trip lasts past tripDelay or no status arrives within
 * statusFeedbackDelay. Outputs, statuses and trips are found by name: getSlot joins a base name
 * and a number in slotBuf and looks it up on the component type. The logic is shared through
 * activated1 (current output), standby (next output) and the delay and trip1_start deadlines, all
 * in whole seconds from getTicks.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class LeadLagCycles_3o1s extends Component
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////

{
    /**
     * Read in changed(); a nonzero value after a lastIn other than 1 counts as a rising edge.
     */
    public byte in;

    /**
     * Length of the rotation: stage runs from 0 to numOfOut - 1 and output numbers from 1 to
     * numOfOut.
     */
    public int numOfOut;

    /**
     * Seconds a newly switched-on output gets to report status before checkStatus may move to
     * standby.
     */
    public int statusFeedbackDelay;

    /**
     * Seconds a trip must persist on the active output before checkTrip moves to standby.
     */
    public int tripDelay;

    public byte out1;

    public byte out2;

    public byte out3;

    public byte status1;

    public byte status2;

    public byte status3;

    public byte trip1;

    public byte trip2;

    public byte trip3;

    /**
     * Zero-based index of the lead output; the output it selects is stage + 1.
     */
    public int stage;

    public byte rstOutput;

    /**
     * Second after which a persisting trip forces a switch; 0 means no trip is being timed.
     */
    public int trip1_start;

    public byte isTrip1;

    public Buf strBuf = new Buf();

    public Buf slotBuf = new Buf();

    public int maxRun;

    /**
     * Second after which checkStatus tests the active output's status; re-armed each time an
     * output is switched on.
     */
    public int delay;

    /**
     * Previous value of in, kept for edge detection.
     */
    public byte lastIn;

    /**
     * Nonzero while the rotation runs; execute does nothing otherwise.
     */
    public byte isStart;

    public int lastStandby;

    /**
     * Number of the output to switch to next; -1 until the first stage is set.
     */
    public int standby;

    /**
     * Number of the output currently on, or -1 before any stage, which makes checkTrip and
     * checkStatus skip their work.
     */
    public int activated1;

    public static int maxState;

    public static int maxOutput;

    public static int outputPerCycle;

//////////////////////////////////////////////////////////////////////////
// Logic
//////////////////////////////////////////////////////////////////////////

// on Input signal change update what to do.
    public void changed(Slot slot)

    {

        super.changed(slot);

        // Slot names are compared by reference. Any change of this slot other than a rising edge,
        // including a repeated nonzero value, stops the cycle and turns outputs 1 to 3 off.
        if (((slot.name == KitConst.str2) ? 1 : 0) != 0)
        {

      // on initial start up lastIn is equal to zero defaulting to start
            if (((lastIn ^ 1) != 0) && (in != 0))
            {

                isStart = 1;

                this.nextStage();

                this.newStage();

            }
            else
            {

                isStart = 0;

                this.resetOut();

            } // end of if 

            // Stored after both branches so the next change is compared with this value.
            lastIn = in;


        }
        else if ((((slot.name == KitConst.str3) ? 1 : 0) != 0) && (rstOutput != 0))
        {

            this.resetOutput();

        } // end of if 


    } // end of changed()


    public void execute()

    {

        // Trip is checked before status; a successful trip switch re-arms delay, so the status
        // test in the same pass does not act on the new output.
        if (isStart != 0)

        {

            this.checkTrip();

            this.checkStatus();

        } // end of if 


    } // method


    /**
     * Restarts the rotation at stage 0: all outputs off, then output 1 on if in is set. isStart is
     * left as it was.
     */
    public void resetOutput()

    {

        this.setInt(KitConst.slotLeadLagCycles_3o1s_stage, 0);

        this.resetOut();

        if (in != 0)
            this.newStage();

    }


    public void resetOut()
    {

        int i = 0;

        // Clears outputs 1 to 3 whatever numOfOut is; numbers without a slot are ignored by
        // setOut.
        while (((i < 3) ? 1 : 0) != 0)
        {

            this.setOut(i + 1, (byte) 0);

            i++;

        } // end of while 


    }


    /**
     * Turns on the output for the current stage and opens its status window; at second 100 with
     * the default delay of 5, checkStatus can act from second 106.
     */
    public void newStage()

    {

        this.setOutput();

        delay = this.getTicks() + statusFeedbackDelay;

    }

    //select the Lag compressor. Look for next stage
    public void nextStage()

    {

        // With numOfOut 3 the stage cycles 0, 1, 2, 0. The default stage 2 therefore makes the
        // first start use stage 0, that is output 1.
        if ((((stage < (numOfOut - 1)) ? 1 : 0) != 0))
            this.setInt(KitConst.slotLeadLagCycles_3o1s_stage, (stage + 1));
        else
            this.setInt(KitConst.slotLeadLagCycles_3o1s_stage, 0);

    } // nextStage()


    public void setOutput()

    {

        // Output numbers are 1-based: stage 2 with numOfOut 3 gives activated1 3 and standby 1.
        activated1 = stage + 1;

// standby is the next output, wrapping to the first after the last one
        standby = (((activated1 == numOfOut) ? 1 : 0) != 0) ? 1 : activated1 + 1;

        // Only the new output is switched on here, and the trip timer is cleared for it.
        this.setOut(activated1, (byte) 1);

        trip1_start = 0;

        isTrip1 = 0;

    } // setOutput()


    /**
     * val -1 means nothing is active, so it returns 0 with no change. Otherwise output val is
     * always switched off, and the standby output is switched on only if it does not already read
     * 1; a missing slot reads 2 and counts as off. Returns 1 when a switch happened and 0
     * otherwise.
     */
    public byte setStandby(int val, int isTrip)

    {

        if ((((val) == -1) ? 1 : 0) != 0)

        {

            return 0;

        }

        this.setOut(val, (byte) 0);

        if ((this.getOut(standby) ^ 1) != 0)

        {

            this.setOut(standby, (byte) 1);

            activated1 = standby;

            // With 3 outputs, switching to output 3 makes 1 the new standby, and switching to 1
            // makes 2 the standby.
            if ((((standby >= numOfOut) ? 1 : 0) != 0))

            {

                standby = 1;

            }
            else

            {

                standby++;

            } // end of if 


            // The newly active output gets its own status window.
            delay = this.getTicks() + statusFeedbackDelay;

            return 1;

        } // end of if 


        return 0;

    } // setStandby(,)



    public void checkStatus()

    {

        // Strict comparison: with delay 105, the status is first tested at second 106.
        if (((this.getTicks() > delay) ? 1 : 0) != 0)
        {

            if (((activated1 != -1) ? 1 : 0) != 0)
            {

// no status feedback after the delay: switch to the standby output
                if ((this.getStatus(activated1) ^ 1) != 0)
                {

                    // Any status other than exactly 1 leads here, including the 2 returned for a
                    // missing slot.
                    this.setStandby(activated1, 1);

                }

            } // end of if 


        } // end of if 


    } // checkStatus()


//=========================================================================
// Check Trip output
//=========================================================================

    public void checkTrip()

    {

        // Any nonzero trip value counts, including the 2 returned for a missing slot.
        if ((((activated1 != -1) ? 1 : 0) != 0) && ((this.getTrip(activated1) != 0) ? 1 : 0) != 0)
        {

            // The first tripped pass starts the timer tripDelay seconds ahead instead of switching
            // at once.
            if ((((trip1_start == 0) ? 1 : 0) != 0))

            {

                trip1_start = this.getTicks() + tripDelay;

            }
            else if ((((this.getTicks() > trip1_start) ? 1 : 0) != 0))

            {

                // The timer is cleared only after a successful switch, so the next output's trip
                // is timed from scratch. If the standby output is already on, the check repeats on
                // every later pass.
                if ((this.setStandby(activated1, 1) != 0))

                {

                    trip1_start = 0;

                } // end of if 


            } // end of if 


        }
        else

        {

            // A cleared trip cancels the timer, so the trip must last without a break.
            trip1_start = 0;

        } // end of if 


    } // checkTrip()

//=========================================================================
// Substring
//=========================================================================

    public StrRef subStr(StrRef s, int start, int num)

    {

        // Copies bytes from index start through num inclusive, num - start + 1 bytes in all (start
        // 2 and num 4 give 3 bytes), then appends a zero terminator and returns the buffer as a
        // string.
        this.clearbuff(strBuf);

        strBuf.clear();

        strBuf.copyFromBytes(Str_n.toBytes(s, Sys.context), start, num - start + 1);

        byte[] bytes = strBuf.bytes;

        Buf buf = strBuf;

        // size is a short read as unsigned through & 0xffff.
        int pos = buf.size & 0xffff;

        buf.size = (short) (pos + 1);

        bytes[pos] = (byte) 0;


        return Buf_n.toStr(strBuf, Sys.context);

    } // subStr(,,)

//=========================================================================
// Time in seconds
//=========================================================================

    public int getTicks()

    {

        // Integer division truncates, so every deadline in this class is compared in whole
        // seconds.
        return (int) (Sys_n.ticks(Sys.context) / 1000000000L);

    } // getTicks()

//=========================================================================
// Control Output
//=========================================================================


    public byte getOut(int num)

    {
        Slot slot = this.getSlot(KitConst.str4, num);

        // Returns 2 when no slot has that number, a value distinct from off (0) and on (1).
        return ((((slot != null ) ? 1 : 0) != 0) ? Component_n.getBool(this, slot, Sys.context) : 2);


    }


    public void setOut(int num, byte val)

    {

        Slot slot = this.getSlot(KitConst.str4, num);

        // A number with no matching slot is ignored.
        if ((((slot != null) ? 1 : 0) != 0))

        {

            this.setBool(slot, val);

        } // end of if 


    } // setOut


//=========================================================================
// Get status of control output slot
//=========================================================================

    public byte getStatus(int num)

    {

        Slot slot = this.getSlot(KitConst.str5, num);

        return ((((slot != null ) ? 1 : 0) != 0) ? Component_n.getBool(this, slot, Sys.context) : 2);

    } // getStatus(1)

//=========================================================================
// Get Trip
//=========================================================================

    public byte getTrip(int num)

    {

        Slot slot = this.getSlot(KitConst.str6, num);

        return ((((slot != null ) ? 1 : 0) != 0) ? Component_n.getBool(this, slot, Sys.context) : 2);

    } // getTrip(1)

//=========================================================================
// Get Slot for control output, status, trip
//=========================================================================

    public Slot getSlot(StrRef slotname, int num)

    {

        // Builds the base name followed by the decimal digits of num (num 3 appends "3") in a
        // zeroed slotBuf, then looks it up on the component type. Returns null when type is unset.
        this.clearbuff(slotBuf);

        slotBuf.clear();

        this.writebuff(slotBuf, slotname);

        this.writebuff(slotBuf, Sys_n.intStr(num, Sys.context));

        if ((((type != null ) ? 1 : 0) != 0))

        {
            
            return type.findSlot(Buf_n.toStr(slotBuf, Sys.context));

        }
        else

        {

            return null;

        } // end of if 

    } // getSlot(1)

//=========================================================================
// Build Slot string
//=========================================================================

    public void writebuff(Buf buff, StrRef s)

    {

        // size counts the terminator: a buffer holding three characters and a 0 has size 4.
        // Appending one character brings it to 3, then 4, then 5 with the new terminator.
        byte[] arr = Str_n.toBytes(s, Sys.context);

        int len = Str_n.length(s, Sys.context);


        int i = ((((buff.size & 0xffff) == 0) ? 1 : 0) != 0) ? 0 : (buff.size & 0xffff) - 1;

        // drop the previous terminating zero so the string is appended
        if ((((buff.size & 0xffff) > 0) ? 1 : 0) != 0)

        {

            buff.size = (short) ((buff.size & 0xffff) - 1);

        } // end of if 


        i = 0;

        while ((((0 < len) && (i < len)) ? 1 : 0) != 0)

        {

            byte[] bytes = buff.bytes;

            int pos = buff.size & 0xffff;

            buff.size = (short) (pos + 1);

            bytes[pos] = Str_n.get(s, i, Sys.context);

            i++;

        } // end of while 


        byte[] tail = buff.bytes;

        int end = buff.size & 0xffff;

        buff.size = (short) (end + 1);

        tail[end] = (byte) 0;


    } // writebuff(,)

//=========================================================================
// Clear Slot string
//=========================================================================

    public void clearbuff(Buf buff)

    {

        // Zeroes the first size bytes; an empty buffer is left unchanged.
        int len = buff.size & 0xffff;

        int i = 0;

        while ((((0 < len) && (i < len)) ? 1 : 0) != 0)

        {

            buff.bytes[i] = (byte) 0;

            i++;

        } // end of while 


    } // clearbuff()



    public void _iInit()
    {

        super._iInit();

        this.type = KitConst.typeLeadLagCycles_3o1s;

        this.numOfOut = 3;

        this.statusFeedbackDelay = 5;

        this.tripDelay = 5;

        // Stage 2 with three outputs makes the first rising edge wrap to stage 0.
        this.stage = 2;

        this.rstOutput = 0;

        this.trip1_start = 0;

        this.isTrip1 = 0;


        this.strBuf._iInit(20);

        this.slotBuf._iInit(15);


        this.maxRun = 0;

        this.delay = 0;

        this.lastIn = 0;

        this.isStart = 0;

        this.lastStandby = -1;

        this.standby = -1;

        // -1 in activated1 and standby marks that no stage has been set yet.
        this.activated1 = -1;


    }

}
