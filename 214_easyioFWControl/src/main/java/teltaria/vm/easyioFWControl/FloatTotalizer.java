package teltaria.vm.easyioFWControl;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FloatTotalizer extends Component {

    /**
     * Slot:totalOut.
     */
    public float totalOut;
    public float in;
    public static StrRef timebaseRange;
    public int timebase;
    /**
     * Slot:reset. Clears the total on a rising edge.
     */
    public byte reset;
    /**
     * Input value converted to a rate per second.
     */
    public float valPerSecond;
    /**
     * Ticks at the last accumulation.
     */
    public long secCounter;
    public byte lastReset;

    /**
     * Computes the rate and starts the interval timer.
     */
    public void start() {
        updateRate();
        secCounter = Sys_n.ticks(Sys.context);
    }

    public void changed(Slot slot) {
        super.changed(slot);

        // The rate is rebuilt only when in is a valid float; otherwise the previous rate is kept.
        if ((slot.name == KitConst.str7) || (slot.name == KitConst.str8)) {
            if (Sys.isFloatValid(in) != 0) {
                updateRate();
            }
        } else if (slot.name == KitConst.str9) {
            // reset totalizer
            if ((lastReset != 1) && (reset != 0)) {
                setFloat(KitConst.slotFloatTotalizer_totalOut, 0);
            }
            lastReset = reset;
        }
    }

    /**
     * Adds the value accumulated since the last interval, at most once per
     * second.
     */
    public void execute() {
        // Accumulates at most once per second of ticks, and only while execute keeps being called.
        if ((Sys_n.ticks(Sys.context) - secCounter) >= 1000000000L) {
            if (Sys.isFloatValid(valPerSecond) != 0 && Sys.isFloatValid(in) != 0) {
                // elapsed time in whole milliseconds
                float secElapsed__ = (float) ((Sys_n.ticks(Sys.context) - secCounter) / 1000000L);
                // OK to add on to current total
                float newTotal = (secElapsed__ * valPerSecond) / 1000;
                setFloat(KitConst.slotFloatTotalizer_totalOut, totalOut + newTotal);
            }
            // update counter time
            secCounter = Sys_n.ticks(Sys.context);
        }
    }

    public void updateRate() {
        // timebase 0 means in is per second, 1 per minute and 2 per hour. For example, 120 per
        // minute becomes 2 per second. Any other value totals nothing.
        switch (timebase) {
        case 0:
            valPerSecond = in;
            break;
        case 1:
            valPerSecond = in / 60;
            break;
        case 2:
            valPerSecond = in / 3600;
            break;
        default:
            // range not set
            valPerSecond = 0;
        }
    }

    public void _iInit() {
        super._iInit();

        super.type = KitConst.typeFloatTotalizer;

        timebase = (byte) 0;
        reset = 0;
        valPerSecond = (float) 0;
        secCounter = (long) 0;
        lastReset = (byte) 0;
    }
}
