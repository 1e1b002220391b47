/*
 * Turns an enable flag and a 0..100 setSpeed into exactly one of the high, medium or low outputs,
 * or none, for a fan with one, two or three speeds. Each cycle starts from the outputs already
 * set, then picks a new status using hysteresis bands around the speed thresholds, so small
 * changes in setSpeed keep the current speed. Near zero it switches off only after minOnTime, and
 * after starting it runs high for kickTime. Both timings are measured from onTimer, which is
 * refreshed while the fan is off or disabled. When enable drops, all outputs clear once.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FanControl extends Component
{
    public byte high;
    public byte medium;
    public byte low;
    public byte enable;
    public float setSpeed;
    public byte noOfSpeed;
    public short minOnTime;
    public short kickTime;
    public float hysteresis;
    
    /**
     * The tick when the fan was last off, so time since onTimer is time running, used for both
     * minOnTime and kickTime.
     */
    public long onTimer;
    public byte lastEnable;

    public void execute()
    {
        // Clears all outputs once, on the falling edge of enable, and restarts onTimer; later
        // disabled cycles leave the outputs alone.
        if (this.enable == 0)
        {
            if (this.lastEnable == 1)
            {
                this.setBool(KitConst.slotFanControl_high, (byte) 0);
                this.setBool(KitConst.slotFanControl_medium, (byte) 0);
                this.setBool(KitConst.slotFanControl_low, (byte) 0);
                this.onTimer = Sys_n.ticks(Sys.context);
                this.lastEnable = 0;
            }
        }
        else
        {
            int status = 0;
            int speed = 0;
            this.lastEnable = 1;
            // status and speed start from the current outputs; if several are set, the later
            // checks win, so low takes priority.
            if (this.high == 1)
            {
                status = 3;
                speed = 3;
            }
            if (this.medium == 1)
            {
                status = 2;
                speed = 2;
            }
            if (this.low == 1)
            {
                status = 1;
                speed = 1;
            }
            // Off band, at or below hysteresis / 2: a running fan stops only after minOnTime ×
            // 1,000,000,000 ticks since onTimer, and an off fan keeps refreshing onTimer.
            if (this.setSpeed <= this.hysteresis / 2)
            {
                if (status != 0)
                {
                    // minOnTime is masked to unsigned, and the product is long because of the L
                    // literal.
                    if (Sys_n.ticks(Sys.context) - this.onTimer >= (this.minOnTime & 0xffff) * 1000000000L)
                    {
                        status = 0;
                    }
                }
                else
                {
                    this.onTimer = Sys_n.ticks(Sys.context);
                }
            }
            else if (this.setSpeed <= this.hysteresis)
            {
                if (this.noOfSpeed == 2)
                {
                    if (status == 3)
                        status = 1;
                }
                else if (this.noOfSpeed == 3)
                {
                    if (status == 2 || status == 3)
                        status = 1;
                }
            }
            else if (this.noOfSpeed == 1)
            {
                if (speed == 0)
                {
                    this.onTimer = Sys_n.ticks(Sys.context);
                }
                status = 1;
            }
            else if (this.noOfSpeed == 2)
            {
                // Runs high for kickTime × 1,000,000,000 ticks after onTimer; with hysteresis 5,
                // below 45 gives low, 45..55 keeps the current output (off goes high), above 55
                // gives high.
                if (Sys_n.ticks(Sys.context) - this.onTimer < (this.kickTime & 0xffff) * 1000000000L)
                {
                    status = 3;
                }
                else if (this.setSpeed < 50 - this.hysteresis)
                {
                    status = 1;
                }
                else if (this.setSpeed <= (50 + this.hysteresis))
                {
                    if (status == 0)
                    {
                        status = 3;
                    }
                }
                else
                {
                    status = 3;
                }
            }
            else if (this.noOfSpeed == 3)
            {
                // Same kick; thresholds at 33.33 and 66.66 each have a ±hysteresis band holding
                // the speed. With hysteresis 5, 30 keeps low or medium (others go medium), 50
                // gives medium, 64 keeps medium or high (off or low goes high).
                if (Sys_n.ticks(Sys.context) - this.onTimer < (this.kickTime & 0xffff) * 1000000000L)
                {
                    status = 3;
                }
                else if (this.setSpeed < (33.33F - this.hysteresis))
                {
                    status = 1;
                }
                else if (this.setSpeed <= (33.33F + this.hysteresis))
                {
                    if (speed != 1 && speed != 2)
                    {
                        status = 2;
                    }
                }
                else if (this.setSpeed < (66.66F - this.hysteresis))
                {
                    status = 2;
                }
                else if (this.setSpeed <= (66.66F + this.hysteresis))
                {
                    if (speed != 2 && speed != 3)
                    {
                        status = 3;
                    }
                }
                else
                {
                    status = 3;
                }
            }

            // Drives one output for statuses 1..3 and none for 0, so two outputs are never on
            // together.
            switch (status)
            {
                case 0:
                    this.setBool(KitConst.slotFanControl_high, (byte) 0);
                    this.setBool(KitConst.slotFanControl_medium, (byte) 0);
                    this.setBool(KitConst.slotFanControl_low, (byte) 0);
                    break;
                case 1:
                    this.setBool(KitConst.slotFanControl_high, (byte) 0);
                    this.setBool(KitConst.slotFanControl_medium, (byte) 0);
                    this.setBool(KitConst.slotFanControl_low, (byte) 1);
                    break;
                case 2:
                    this.setBool(KitConst.slotFanControl_high, (byte) 0);
                    this.setBool(KitConst.slotFanControl_medium, (byte) 1);
                    this.setBool(KitConst.slotFanControl_low, (byte) 0);
                    break;
                case 3:
                    this.setBool(KitConst.slotFanControl_high, (byte) 1);
                    this.setBool(KitConst.slotFanControl_medium, (byte) 0);
                    this.setBool(KitConst.slotFanControl_low, (byte) 0);
                    break;
            }
        }
    }
    
    public void start(){}
    
    public void stop(){}

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeFanControl;

        // Defaults to three speeds.
        noOfSpeed = 3;
        onTimer = 0;
        lastEnable = 0;
    }
}
