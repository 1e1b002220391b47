/*
 * Drives one input channel. Each execute pass waits out a start-up delay, then passes the channel
 * and a mode code mapped from inputType to native call 33 through param1 and publishes the result:
 * a scaled float, or for input type 2 a pulse count with roll-over tracking. Native call 34
 * through param2 supplies the digital state. start, execute, reset and setOffset all rewrite the
 * shared param1 with the same type-to-mode mapping before their native calls. changed calls reset
 * on a rising edge of the reset flag.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class UI
        extends Component
{
    public static StrRef channelRange;
    public static StrRef uiTypeRange;
    public byte channel;
    public byte inputType;
    public float out;
    public byte digitalOut;
    public long pulseOut;
    public float scaling;
    public float offset;
    public byte resetPulse;
    public long pulseOffset;
    public long pulseStart;
    /**
     * Raw count from the previous pulse-mode read; a later read below it counts as a roll-over.
     */
    public long lastParamOut;
    public long rollOver;
    public Param__Long param3 = new Param__Long();
    /**
     * Value that param3.Out must reach before execute does any work; set by start.
     */
    public long delayStart;
    public Param_Ints_Float param1 = new Param_Ints_Float();
    public Param_Ints_Int param2 = new Param_Ints_Int();
    public byte lastResetPulse;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Example: lastResetPulse 0 and resetPulse 1 gives (0 ^ 1) != 0, so reset runs; with
        // lastResetPulse 1 the test fails and a held flag does not reset again.
        if (slot.name == KitConst.str30)
        {
            // reset on the rising edge of resetPulse
            if ((this.lastResetPulse ^ 0x1) != 0 && this.resetPulse != 0) {
                reset();
            }
            this.lastResetPulse = this.resetPulse;
        }
        else if (slot.name == KitConst.str31 && Sys.app.isRunning() != 0)
        {
            // A change to the other slot is saved, but only while the app is running.
            Sys.app.save();
        }
    }

    public void execute()
    {
        // skip execution until the startup delay has passed
        if (this.param3.Out < this.delayStart)
        {
            // Refreshes param3.Out through native call 9 and checks again, so execute returns on
            // each pass until that value reaches delayStart.
            Lib_n.CallFunc(9, this.param3, Sys.context);
            if ((this.param3.Out >= this.delayStart ? 0 : 1) != 0) {
                return;
            }
        }
        // Channel 0 forces out to 0.0 and digitalOut to false and skips all native reads.
        if (((this.channel & 0xFF) != 0 ? 0 : 1) != 0)
        {
            setFloat(KitConst.slotUI_out, 0.0F);
            setBool(KitConst.slotUI_digitalOut, (byte)0);
            return;
        }
        // map the configured input type to the native input mode
        this.param1.In1 = (this.channel & 0xFF);
        // Maps types 1, 2, 3 and 4 to modes 4, 3, 6 and 8; any other type passes through
        // unchanged. reset and setOffset repeat this mapping, so keep them in step.
        if ((this.inputType & 0xFF) == 1)
        {
            this.param1.In2 = 4;
        }
        else
        {
            if ((this.inputType & 0xFF) == 2)
            {
                this.param1.In2 = 3;
            }
            else
            {
                if ((this.inputType & 0xFF) == 3)
                {
                    this.param1.In2 = 6;
                }
                else
                {
                    if ((this.inputType & 0xFF) == 4)
                    {
                        this.param1.In2 = 8;
                    }
                    else
                    {
                        this.param1.In2 = (this.inputType & 0xFF);
                    }
                }
            }
        }
        Lib_n.CallFunc(33, this.param1, Sys.context);
        if ((this.inputType & 0xFF) == 2)
        {
            // A drop means the count wrapped; example: last 65535 then 3 adds 65536 to rollOver.
            if (this.lastParamOut > (long) this.param1.Out) {
                this.rollOver += (this.lastParamOut + 1L);
            }
            // offset is truncated to long before the add; example: count 120, offset 5.7 gives
            // 125.
            setLong(KitConst.slotUI_pulseOut, (long) this.param1.Out + (long) this.offset);
            this.lastParamOut = (long) this.param1.Out;
            setFloat(KitConst.slotUI_out, 0.0F);
        }
        else
        {
            // Example: reading 2.5, scaling 4, offset 1 gives 11.
            setFloat(KitConst.slotUI_out, this.param1.Out * this.scaling + this.offset);
        }
        this.param2.In1 = (this.channel & 0xFF);
        Lib_n.CallFunc(34, this.param2, Sys.context);
        // Any nonzero native result sets digitalOut true; zero sets it false.
        setBool(KitConst.slotUI_digitalOut, (this.param2.Out != 0L ? 0 : 1) != 0 ? (byte)0 : (byte)1);
    }

    public void start()
    {
        this.param1.In1 = (this.channel & 0xFF);
        if ((this.inputType & 0xFF) == 1)
        {
            this.param1.In2 = 4;
        }
        else
        {
            if ((this.inputType & 0xFF) == 2)
            {
                this.param1.In2 = 3;
            }
            else
            {
                if ((this.inputType & 0xFF) == 3)
                {
                    this.param1.In2 = 6;
                }
                else
                {
                    if ((this.inputType & 0xFF) == 4)
                    {
                        this.param1.In2 = 8;
                    }
                    else
                    {
                        // Only start maps type 0 to mode 7; the other methods pass 0 through.
                        if ((this.inputType & 0xFF) == 0)
                        {
                            this.param1.In2 = 7;
                        }
                        else
                        {
                            this.param1.In2 = (this.inputType & 0xFF);
                        }
                    }
                }
            }
        }
        if ((this.inputType & 0xFF) == 2)
        {
            // pulseStart takes param1.Out as left by an earlier native call, since call 33 runs
            // after this.
            this.pulseStart = (long) this.param1.Out;
            this.pulseOffset = this.pulseOut;
            this.rollOver = 0L;
        }
        else
        {
            this.pulseStart = 0L;
        }
        Lib_n.CallFunc(33, this.param1, Sys.context);
        Lib_n.CallFunc(9, this.param3, Sys.context);
        // Sets the 500-unit start-up delay that execute waits for.
        this.delayStart = (this.param3.Out + 500L);
    }

    public void reset()
    {
        this.param1.In1 = (this.channel & 0xFF);
        if ((this.inputType & 0xFF) == 1)
        {
            this.param1.In2 = 4;
        }
        else
        {
            if ((this.inputType & 0xFF) == 2)
            {
                this.param1.In2 = 3;
            }
            else
            {
                if ((this.inputType & 0xFF) == 3)
                {
                    this.param1.In2 = 6;
                }
                else
                {
                    if ((this.inputType & 0xFF) == 4)
                    {
                        this.param1.In2 = 8;
                    }
                    else
                    {
                        this.param1.In2 = (this.inputType & 0xFF);
                    }
                }
            }
        }
        // Clears the offset slot, then native call 37 runs and call 33 re-reads, so pulseStart
        // holds the count after call 37. Zeroing lastParamOut keeps the next execute read from
        // counting as a roll-over.
        setFloat(KitConst.slotUI_offset, 0.0F);
        Lib_n.CallFunc(37, this.param1, Sys.context);
        this.lastParamOut = 0L;
        Lib_n.CallFunc(33, this.param1, Sys.context);
        this.pulseStart = (long) this.param1.Out;
        this.pulseOffset = 0L;
        this.rollOver = 0L;
    }

    public void setOffset(long pulseOffset)
    {
        this.param1.In1 = (this.channel & 0xFF);
        if ((this.inputType & 0xFF) == 1)
        {
            this.param1.In2 = 4;
        }
        else
        {
            if ((this.inputType & 0xFF) == 2)
            {
                this.param1.In2 = 3;
            }
            else
            {
                if ((this.inputType & 0xFF) == 3)
                {
                    this.param1.In2 = 6;
                }
                else
                {
                    if ((this.inputType & 0xFF) == 4)
                    {
                        this.param1.In2 = 8;
                    }
                    else
                    {
                        this.param1.In2 = (this.inputType & 0xFF);
                    }
                }
            }
        }
        // The given value is written to the offset slot as a float, and execute adds it to the
        // pulse count from then on.
        setFloat(KitConst.slotUI_offset, pulseOffset);
        Lib_n.CallFunc(33, this.param1, Sys.context);
        this.pulseStart = (long) this.param1.Out;
        this.pulseOffset = pulseOffset;
        this.rollOver = 0L;
    }

    public void _iInit()
    {
        super._iInit();
        super.type = KitConst.typeUI;
        // Defaults: input type 1, unit scaling, zero offset.
        this.inputType = 1;
        this.scaling = 1.0F;
        this.offset = 0.0F;
        this.resetPulse = 0;
        this.param3._iInit();
        this.delayStart = 0L;
        this.param1._iInit();
        this.param2._iInit();
        this.lastResetPulse = 0;
    }
}
