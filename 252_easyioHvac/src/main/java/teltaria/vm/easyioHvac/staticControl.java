/*
 * Steps effOut up or down by incrementStep inside the range lowLimit to highLimit, comparing
 * stageIn with stageUpSp and stageDnSp. Each step waits pulseDelay minutes, and normal stepping
 * starts only startupDelay minutes after enable. While fanSpeed is above fanSpeedLimit, normal
 * stepping is skipped and effOut is stepped down every forceStgDnDelay minutes. Setting
 * presetStart jumps effOut to presetSp. All waits use tick timestamps.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class staticControl extends Component

/////////////////////////////////////////////////////////////////////////
// Fields
/////////////////////////////////////////////////////////////////////////
{
    public float effOut;

    public byte enable;

    public float stageIn;

    public float stageUpSp;

    public float stageDnSp;

    public int startupDelay;

    public int pulseDelay;

    public float highLimit;

    public float lowLimit;

    public float incrementStep;

    public byte presetStart;

    public float presetSp;

    public float fanSpeed;

    public float fanSpeedLimit;

    public int forceStgDnDelay;

    /**
     * Each timer holds the tick at which its wait last restarted.
     */
    public long startupTimer;

    public long stageUpTimer;

    public long stageDnTimer;

    public long forceStageDnTimer;

//////////////////////////////////////////////////////////////////////////
// Logic
////////////////////////////////////////////////////////////////////////// 
    public void start()
    {
    }

    public void stop()
    {
    }

    public void changed(Slot s)
    {
        super.changed(s);

        // Compares the slot object itself; only presetStart changing to a nonzero value acts.
        if ((s == KitConst.slotstaticControl_presetStart) && this.presetStart != 0)
            this.setEffOut(this.presetSp);
    }

    public void execute()
    {
        if (this.enable != 0)
        {
            // fan above its limit: force a stage down every forceStgDnDelay minutes
            if (this.fanSpeed > this.fanSpeedLimit)
            {
                // Delays are in minutes of 60,000,000,000 ticks each. The long constant makes the
                // product long, so large delays do not overflow int.
                if ((Sys_n.ticks(Sys.context) - this.forceStageDnTimer) >= this.forceStgDnDelay * 60000000000L)
                {
                    this.runStageDown();
                    this.forceStageDnTimer = Sys_n.ticks(Sys.context);
                }
            }
            else
            {
                // Restarting this timer while the fan is within its limit means the fan must stay
                // above the limit for a full forceStgDnDelay before the first forced step.
                this.forceStageDnTimer = Sys_n.ticks(Sys.context);

                if ((Sys_n.ticks(Sys.context) - this.startupTimer) >= this.startupDelay * 60000000000L)
                    this.runTrimResponse();
            }
        }
        else
        {
            // Held at the current tick while disabled, so startupDelay counts from the moment
            // enable turns on.
            this.startupTimer = Sys_n.ticks(Sys.context);
        }
    }

    public void runTrimResponse()
    {
        // Each direction must hold continuously for pulseDelay minutes before a step, and then
        // steps again every pulseDelay minutes while it still holds.
        if (this.stageIn > this.stageUpSp)
        {
            if ((Sys_n.ticks(Sys.context) - this.stageUpTimer) >= (this.pulseDelay * 60000000000L))
            {
                this.runStageUp();
                this.stageUpTimer = Sys_n.ticks(Sys.context);
            }
        }
        else
        {
            this.stageUpTimer = Sys_n.ticks(Sys.context);
        }

        if (this.stageIn < this.stageDnSp)
        {
            if ((Sys_n.ticks(Sys.context) - this.stageDnTimer) >= (this.pulseDelay * 60000000000L))
            {
                this.runStageDown();
                this.stageDnTimer = Sys_n.ticks(Sys.context);
            }
        }
        else
        {
            this.stageDnTimer = Sys_n.ticks(Sys.context);
        }
    }

    public void runStageUp()
    {
        // Steps only when a full step fits below highLimit: with highLimit 100, step 5 and effOut
        // 96, no step is taken and effOut stays at 96.
        if (this.effOut < this.highLimit - this.incrementStep)
            this.setEffOut(this.effOut + this.incrementStep);
    }

    public void runStageDown()
    {
        // Same rule against lowLimit: a step is taken only when a full step stays above it.
        if (this.effOut > this.lowLimit + this.incrementStep)
            this.setEffOut(this.effOut - this.incrementStep);
    }

    public void setEffOut(float eff)
    {
        // Clamps to the limits; with limits 20 and 80, a value of 90 becomes 80 and 10 becomes 20.
        if (eff > this.highLimit)
            this.setFloat(KitConst.slotstaticControl_effOut, this.highLimit);
        else if (eff < this.lowLimit)
            this.setFloat(KitConst.slotstaticControl_effOut, this.lowLimit);
        else
            this.setFloat(KitConst.slotstaticControl_effOut, eff);
    }

    public void _iInit()
    {
        super._iInit();

        this.type = KitConst.typestaticControl;
        // Two minutes between forced step-downs. Timers start at tick 0, so the first waits are
        // measured from tick 0.
        this.forceStgDnDelay = 2;
        this.startupTimer = 0;
        this.stageUpTimer = 0;
        this.stageDnTimer = 0;
        this.forceStageDnTimer = 0;
    }

}
