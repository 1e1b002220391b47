/*
 * Runs a PID sequence loop through pidutil.TeltariaPIDSequenceLoop on the shared SDPIDData record
 * loopData. start clears the loop history and copies every setting into loopData, and changed
 * copies each edited setting as it changes. execute feeds processValue in and writes the output,
 * the reverse output and the accumulated integral back to slots. Runs happen only while
 * processValue and setPoint are both valid floats, once every scanTime one-second steps.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.easyioComponent.SDPIDData;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class SequenceLoop extends Component

/////////////////////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////////////////////
{
    public float out;

    public float reverseOut;

    public float processValue;

    public float accumulatedIntegral;

    public byte enable;

    public byte occupied;

    public float setPoint;

    public float throttlingRange;

    public float auxSetPoint;

    public float auxThrottlingRange;

    public float deadband;

    public float integral;

    public float differential;

    public float accumulatedIntegralLimitFactor;

    public float unoccupiedHeatSetPoint;

    public float unoccupiedCoolSetPoint;

    public float unoccupiedHysterisis;

    public short scanTime;

    public short rampTime;

    /**
     * Working record passed to the PID routine; it holds copies of the settings and the loop's
     * history between runs.
     */
    public SDPIDData loopData = new SDPIDData();

    /**
     * Tick value at the last one-second step.
     */
    public long timeTicks;

    /**
     * Steps counted since the loop last ran.
     */
    public short curTime;

    public PIDUtil pidutil = new PIDUtil();


//////////////////////////////////////////////////////////////////////////
// Logic
////////////////////////////////////////////////////////////////////////// 
    public void resetIntegral()
    {
        this.loopData.accumulatedIntegral = 0;
    }

    public void execute()
    {
        // While either value is invalid, nothing runs and timeTicks is not updated, so the first
        // pass after both become valid counts a step at once.
        if (Sys.isFloatValid(this.processValue) != 0 && Sys.isFloatValid(this.setPoint) != 0)
        {
            // At most one step per 10^9 ticks; the next step is timed from when this pass ran, not
            // from the previous deadline.
            if (!(Sys_n.ticks(Sys.context) - timeTicks >= 1000000000L))
                return;

            timeTicks = Sys_n.ticks(Sys.context);

            ++curTime;

            // run the loop once every scanTime seconds
            if (!((curTime & 0xffff) >= (scanTime & 0xffff)))
                return;

            // With scanTime 3, curTime reaches 1, 2 and then 3, and the loop runs on that third
            // step.
            curTime = 0;

            loopData.input = processValue;
            // The routine reads input and the copied settings and leaves output, reverseOutput and
            // accumulatedIntegral in loopData for the slot writes below.
            pidutil.TeltariaPIDSequenceLoop(loopData);

            this.setFloat(KitConst.slotSequenceLoop_out, loopData.output);
            this.setFloat(KitConst.slotSequenceLoop_reverseOut, loopData.reverseOutput);
            this.setFloat(KitConst.slotSequenceLoop_accumulatedIntegral, loopData.accumulatedIntegral);
        }
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        // Each branch copies one edited slot into loopData so the next run uses it. A change of
        // enable in either direction also clears the accumulated integral.
        if (slot.name == KitConst.str12)
        {
            this.loopData.enable = this.enable;
            this.resetIntegral();
        }
        else if (slot.name == KitConst.str13)
        {
            this.loopData.occupied = this.occupied;
        }
        else if (slot.name == KitConst.str14)
        {
            this.loopData.setPoint = this.setPoint;
        }
        else if (slot.name == KitConst.str15)
        {
            this.loopData.deadBandLimit = this.deadband;
        }
        else if (slot.name == KitConst.str16)
        {
            this.loopData.throttlingRange = this.throttlingRange;
        }
        else if (slot.name == KitConst.str17)
        {
            this.loopData.auxSetPoint = this.auxSetPoint;
        }
        else if (slot.name == KitConst.str18)
        {
            this.loopData.auxThrottlingRange = this.auxThrottlingRange;
        }
        else if (slot.name == KitConst.str19)
        {
            this.loopData.integral = this.integral;
        }
        else if (slot.name == KitConst.str20)
        {
            this.loopData.differential = this.differential;
        }
        else if (slot.name == KitConst.str21)
        {
            this.loopData.unoccupiedHeatSetPoint = this.unoccupiedHeatSetPoint;
        }
        else if (slot.name == KitConst.str22)
        {
            this.loopData.unoccupiedCoolSetPoint = this.unoccupiedCoolSetPoint;
        }
        else if (slot.name == KitConst.str23)
        {
            this.loopData.unoccupiedHysterisis = this.unoccupiedHysterisis;
        }
        else if (slot.name == KitConst.str24)
        {
            // A negative factor is replaced by 1 through its slot before it is copied.
            if (this.accumulatedIntegralLimitFactor < 0)
                this.setFloat(KitConst.slotSequenceLoop_accumulatedIntegralLimitFactor, 1);

            this.loopData.AELFactor = this.accumulatedIntegralLimitFactor;
        }
        else if (slot.name == KitConst.str25)
        {
            // scanTime is read as unsigned, so only 0 fails this test and is raised to 1.
            if (!((this.scanTime & 0xffff) >= 1))
            {
                this.setInt(KitConst.slotSequenceLoop_scanTime, 1);
            }

            this.loopData.scanTime = this.scanTime;
        }
        else if (slot.name == KitConst.str26)
        {
            this.loopData.rampTime = this.rampTime;
        }
    }

    public void start()
    {
        timeTicks = Sys_n.ticks(Sys.context);

        // Clears the previous inputs, errors, integral and output so a start begins fresh. The
        // output limits are fixed at 0 and 100 rather than taken from slots.
        loopData.Version = 0x6E2;
        loopData.prevIn1 = 0;
        loopData.prevIn2 = 0;
        loopData.prevIn3 = 0;
        loopData.error1 = 0;
        loopData.error2 = 0;
        loopData.accumulatedIntegral = 0;
        loopData.prevReverse = 0;
        loopData.prevEnable = 0;
        loopData.output = 0;

        loopData.enable = this.enable;
        loopData.occupied = this.occupied;
        loopData.setPoint = this.setPoint;
        loopData.deadBandLimit = this.deadband;
        loopData.throttlingRange = this.throttlingRange;
        loopData.auxSetPoint = this.auxSetPoint;
        loopData.auxThrottlingRange = this.auxThrottlingRange;
        loopData.integral = this.integral;
        loopData.differential = this.differential;
        loopData.maxOutput = 100;
        loopData.minOutput = 0;
        loopData.unoccupiedHeatSetPoint = this.unoccupiedHeatSetPoint;
        loopData.unoccupiedCoolSetPoint = this.unoccupiedCoolSetPoint;
        loopData.unoccupiedHysterisis = this.unoccupiedHysterisis;
        loopData.scanTime = this.scanTime;
        loopData.rampTime = this.rampTime;
        loopData.AELFactor = this.accumulatedIntegralLimitFactor;

        // Both outputs read 0 until the first loop run.
        this.setFloat(KitConst.slotSequenceLoop_out, 0);
        this.setFloat(KitConst.slotSequenceLoop_reverseOut, 0);
    }

    public void stop()
    {
    }

    public void _iInit()
    {
        super._iInit();

        this.type = KitConst.typeSequenceLoop;
        // Default settings: setpoint 25 and auxiliary setpoint 23, each with a throttling range of
        // 1, limit factor 1, and scan and ramp time of 1.
        this.setPoint = 25;
        this.throttlingRange = 1;
        this.auxSetPoint = 23;
        this.auxThrottlingRange = 1;
        this.accumulatedIntegralLimitFactor = 1;
        this.scanTime = 1;
        this.rampTime = 1;

        this.loopData._iInit();
        this.timeTicks = 0;
        this.curTime = 0;
        this.pidutil._iInit();
    }

}
