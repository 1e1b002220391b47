/*
 * Runs a single PID loop through pidutil.TeltariaPIDSingleLoop on the SDPIDData record loopData,
 * with isHeating passed in as its Action. start clears the loop history and copies every setting,
 * and changed copies each edited setting as it changes. execute feeds processValue in and writes
 * the output and the accumulated integral back to slots. Runs happen only while processValue and
 * setPoint are both valid floats, once every scanTime one-second steps.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.easyioComponent.SDPIDData;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class singleLoop extends Component

/////////////////////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////////////////////
{
    public float out;

    public float processValue;

    public float accumulatedIntegral;

    public byte enable;

    public byte occupied;

    public byte isHeating;

    public float setPoint;

    public float deadband;

    public float throttlingRange;

    public float integral;

    public float differential;

    public float accumulatedIntegralLimitFactor;

    public float unoccupiedHeatSetPoint;

    public float unoccupiedCoolSetPoint;

    public float unoccupiedHysterisis;

    public short scanTime;

    public short rampTime;

    /**
     * Working record passed to the PID routine; it keeps copies of the settings and the loop's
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
        // While either value is invalid, nothing runs and timeTicks stays unchanged, so the first
        // pass after both become valid counts a step at once.
        if (Sys.isFloatValid(this.processValue) != 0 && Sys.isFloatValid(this.setPoint) != 0)
        {
            // At most one step per 10^9 ticks, measured from when the last step ran.
            if (!(Sys_n.ticks(Sys.context) - timeTicks >= 1000000000L))
                return;

            timeTicks = Sys_n.ticks(Sys.context);

            ++curTime;

            // run the loop once every scanTime seconds
            if (!((curTime & 0xffff) >= (scanTime & 0xffff)))
                return;

            // With scanTime 2, the loop runs on every second step and curTime goes back to 0.
            curTime = 0;

            loopData.input = processValue;
            // The routine uses input and the copied settings and leaves output and
            // accumulatedIntegral in loopData for the slot writes below.
            pidutil.TeltariaPIDSingleLoop(loopData);

            this.setFloat(KitConst.slotsingleLoop_out, loopData.output);
            this.setFloat(KitConst.slotsingleLoop_accumulatedIntegral, loopData.accumulatedIntegral);
        }
    }

    public void changed(Slot slot)
    {
        super.changed(slot);

        // Slot names are compared by reference; each branch copies one edited setting into
        // loopData.
        if (slot.name == KitConst.str12)
        {
            this.loopData.enable = this.enable;

            // Cleared only when enable ends up other than 1, so switching the loop on keeps the
            // stored integral.
            if ((this.enable ^ 1) != 0)
                this.resetIntegral();
        }
        else if (slot.name == KitConst.str13)
        {
            this.loopData.occupied = this.occupied;
        }
        else if (slot.name == KitConst.str41)
        {
            this.loopData.Action = this.isHeating;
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
                this.setFloat(KitConst.slotsingleLoop_accumulatedIntegralLimitFactor, 1);

            this.loopData.AELFactor = this.accumulatedIntegralLimitFactor;
        }
        else if (slot.name == KitConst.str25)
        {
            // scanTime is read as unsigned, so only 0 fails and is raised to 1.
            if (!((this.scanTime & 0xffff) >= 1))
            {
                this.setInt(KitConst.slotsingleLoop_scanTime, 1);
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

        // Clears the history fields so a start begins from zero. Output limits are fixed at 0 and
        // 100 rather than taken from slots.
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
        loopData.Action = this.isHeating;
        loopData.setPoint = this.setPoint;
        loopData.deadBandLimit = this.deadband;
        loopData.throttlingRange = this.throttlingRange;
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

        // The output reads 0 until the first loop run.
        this.setFloat(KitConst.slotsingleLoop_out, 0);
    }

    public void stop()
    {
    }

    public void _iInit()
    {
        super._iInit();

        this.type = KitConst.typesingleLoop;
        // Default settings: setpoint 25, throttling range 3, limit factor 1, and scan and ramp
        // time of 1.
        this.setPoint = 25;
        this.throttlingRange = 3;
        this.accumulatedIntegralLimitFactor = 1;
        this.scanTime = 1;
        this.rampTime = 1;

        this.loopData._iInit();
        this.timeTicks = 0;
        this.curTime = 0;
        this.pidutil._iInit();
    }

}
