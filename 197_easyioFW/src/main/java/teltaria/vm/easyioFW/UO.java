/*
 * Drives one output channel. After a start-up delay, execute clamps in according to outputType,
 * applies scaling and offset, converts to a native range of 0 to 10000 and clamps again. It writes
 * through native call 35 at most once per interval, calls native call 36 on each pass, and
 * converts param1.Out back to slot units for out. start must run first so delayStart is set from
 * native call 9.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class UO
        extends Component
{
    public static StrRef channelRange;
    public static StrRef uiTypeRange;
    public static float MAXVOLTAGE;
    public static float MAXCURRENT;
    public byte channel;
    public byte outputType;
    public float out;
    public float in;
    public float scaling;
    public float offset;
    public Param_Ints_Float param1 = new Param_Ints_Float();
    public int interval;
    public long lastUpdate;
    public Param__Long param2 = new Param__Long();
    public long delayStart;

    public void start()
    {
        Lib_n.CallFunc(9, this.param2, Sys.context);
        // Execute waits until param2.Out reaches this value, 300 units past start.
        this.delayStart = (this.param2.Out + 300L);
    }

    public void execute()
    {
        // skip execution until the startup delay has passed
        if (this.param2.Out < this.delayStart)
        {
            Lib_n.CallFunc(9, this.param2, Sys.context);
            if ((this.param2.Out >= this.delayStart ? 0 : 1) != 0) {
                return;
            }
        }
        // Any nonzero sqlStartup skips the pass and leaves the output as last written.
        if ((EasyIOPlatform.sqlStartup == 0 ? 0 : 1) != 0) {
            return;
        }
        // Channel 0 disables the block entirely, so out keeps its last value.
        if (((this.channel & 0xFF) != 0 ? 0 : 1) != 0) {
            return;
        }
        this.param1.In1 = (this.channel & 0xFF);
        // Type 0 clamps in to 0..10; types 1, 3 and 4 only clamp negatives to 0. Any other type
        // keeps In2 and Out from the previous pass.
        switch (this.outputType & 0xFF)
        {
            case 0: 
                this.param1.In2 = (this.outputType & 0xFF);
                if ((this.in > 10.0F ? 0 : 1) == 0)
                {
                    this.param1.Out = 10L;
                }
                else if (this.in < 0.0F)
                {
                    this.param1.Out = 0.0F;
                }
                else
                {
                    this.param1.Out = this.in;
                }
                break;
            case 1: 
                this.param1.In2 = 0;
                if ((0.0F > this.in ? 0 : 1) == 0) {
                    this.param1.Out = 0.0F;
                } else {
                    this.param1.Out = this.in;
                }
                break;
            case 3: 
                this.param1.In2 = 1;
                if ((0.0F > this.in ? 0 : 1) == 0) {
                    this.param1.Out = 0.0F;
                } else {
                    this.param1.Out = this.in;
                }
                break;
            case 4: 
                this.param1.In2 = 1;
                if ((0.0F > this.in ? 0 : 1) == 0)
                {
                    this.param1.Out = 0.0F;
                }
                else
                {
                    this.param1.Out = this.in;
                }
                break;
            default: 
                break;
        }
        // Scaling and offset apply after the first clamp, so they can push the value past it; the
        // clamp to 0..10000 below catches this.
        this.param1.Out = (this.param1.Out * this.scaling + this.offset);
        // convert to the native output range of 0..10000
        switch (this.outputType & 0xFF)
        {
            case 0: 
                // Example: 5.0 gives 5.0 / 10 × 10000 = 5000.
                this.param1.Out = (this.param1.Out / 10.0F * 10000.0F);
                break;
            case 1: 
                // Example: 50.0 gives 50 / 100 × 10000 = 5000.
                this.param1.Out = (this.param1.Out / 100.0F * 10000.0F);
                break;
            case 3: 
                this.param1.Out = this.param1.Out;
                break;
            case 4: 
                // Example: 100 gives 100 × 0.8 + 20 = 100.
                this.param1.Out = (this.param1.Out * 0.8F + 20.0F);
        }
        if (this.param1.Out < 0.0F) {
            this.param1.Out = 0.0F;
        } else if ((this.param1.Out > 10000.0F ? 0 : 1) == 0) {
            this.param1.Out = 10000.0F;
        }
        // interval is multiplied by 1,000,000 ticks; with the default 500 a write needs
        // 500,000,000 ticks since lastUpdate.
        long ticks = Sys_n.ticks(Sys.context);
        // write the output at most once per interval (ms)
        if (ticks - this.lastUpdate >= this.interval * 1000000L)
        {
            this.lastUpdate = ticks;
            Lib_n.CallFunc(35, this.param1, Sys.context);
        }
        // Runs on each pass, unlike call 35; out is then derived from whatever param1.Out holds
        // afterwards.
        Lib_n.CallFunc(36, this.param1, Sys.context);
        switch (this.outputType & 0xFF)
        {
            case 0: 
                // Types 0 and 1 undo the earlier scaling to 0..10000; example: 5000 gives 5.0 for
                // type 0 and 50.0 for type 1. Other types publish the raw value.
                setFloat(KitConst.slotUO_out, this.param1.Out / 10000.0F * 10.0F);
                break;
            case 1: 
                setFloat(KitConst.slotUO_out, this.param1.Out / 10000.0F * 100.0F);
                break;
            default: 
                setFloat(KitConst.slotUO_out, this.param1.Out);
        }
    }

    public void _iInit()
    {
        super._iInit();
        super.type = KitConst.typeUO;
        this.outputType = 0;
        this.in = 0.0F;
        this.scaling = 1.0F;
        this.offset = 0.0F;
        this.param1._iInit();
        // Default write interval 500; lastUpdate 0 lets the first eligible pass write at once.
        this.interval = 500;
        this.lastUpdate = 0L;
        this.param2._iInit();
        this.delayStart = 0L;
    }
}
