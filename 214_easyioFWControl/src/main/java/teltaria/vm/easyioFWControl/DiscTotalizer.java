/*
 * Totalizes how long a boolean input stays on. While in is nonzero, execute adds one count per
 * elapsed second to a per-run counter and to a cumulative counter, and publishes each count as
 * minutes. Turning in off clears only the per-run values, while a rising reset or a call to
 * resetAll clears all four outputs.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class DiscTotalizer
        extends Component {

    public int durRuntime;
    public int durCumulatedRuntime;
    public float runtime;
    public float cumulatedRuntime;
    public byte in;
    public byte reset;
    public long now;
    public long notEqual;
    public long current;
    public byte notReset;

    public void start() {
        setFloat(KitConst.slotDiscTotalizer_runtime, 0);
    }

    public void stop() {
    }

    public void execute() {
        now = Sys_n.ticks(Sys.context);
        if (in != 0) {
            // count once per elapsed second
            notEqual = now / 1000000000L;
            // current holds the last second number that was counted; it starts at 0 and is not
            // cleared when in drops, so a count lands as soon as the second number changes.
            if (current != notEqual) {
                current = notEqual;
                setInt(KitConst.slotDiscTotalizer_durRuntime, durRuntime + 1);
                // Minutes are the counted seconds divided by 60, e.g. 90 counted seconds give 1.5.
                setFloat(KitConst.slotDiscTotalizer_runtime, durRuntime / 60F);
                setInt(KitConst.slotDiscTotalizer_durCumulatedRuntime, durCumulatedRuntime + 1);
                setFloat(KitConst.slotDiscTotalizer_cumulatedRuntime, durCumulatedRuntime / 60F);
            }
        } else {
            // The cumulative counter is left untouched here, so it keeps growing across separate
            // on periods.
            setInt(KitConst.slotDiscTotalizer_durRuntime, 0);
            setFloat(KitConst.slotDiscTotalizer_runtime, 0);
        }
        if (reset != 0) {
            // notReset makes the clear fire only once per reset pulse; it stays latched until
            // reset returns to 0 and re-arms the edge.
            if (notReset != reset) {
                setInt(KitConst.slotDiscTotalizer_durRuntime, 0);
                setFloat(KitConst.slotDiscTotalizer_runtime, 0);
                setInt(KitConst.slotDiscTotalizer_durCumulatedRuntime, 0);
                setFloat(KitConst.slotDiscTotalizer_cumulatedRuntime, 0);
                notReset = reset;
            }
        } else {
            notReset = 0;
        }
    }

    public void resetAll() {
        setInt(KitConst.slotDiscTotalizer_durRuntime, 0);
        setFloat(KitConst.slotDiscTotalizer_runtime, 0);
        setInt(KitConst.slotDiscTotalizer_durCumulatedRuntime, 0);
        setFloat(KitConst.slotDiscTotalizer_cumulatedRuntime, 0);
    }

    public void _iInit() {
        super._iInit();
        super.type = KitConst.typeDiscTotalizer;
    }
}
