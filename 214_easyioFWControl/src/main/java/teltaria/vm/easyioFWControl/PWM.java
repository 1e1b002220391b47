package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class PWM extends Component {

    /**
     * Slot:enable. In high active state pulses are generated.
     */
    public byte enable;
    /**
     * Slot:out. Out boolean updated with dutyCycle and period.
     */
    public byte out;
    /**
     * Slot:dutyCycle. In percentage
     */
    public float dutyCycle;
    /**
     * Slot:period. In milli seconds.
     */
    public int period;
    public long startTime;
    public long onTime;
    public byte lastEnable;

    /**
     * Reset the enable edge detection upon Start.
     */
    public void start() {
        lastEnable = 0;
    }

    /**
     * Restart the cycle on a rising enable and compute onTime when dutyCycle
     * or period is changed.
     */
    public void changed(Slot slot) {
        super.changed(slot);

        boolean enable__ = slot.name == KitConst.str10;
        if (enable__) {
            // enable/disable trigger
            if ((lastEnable != 1) && (enable != 0)) {
                // set initial PWM state
                startTime = getTicks();
                // onTime is in milliseconds. For example, 50% of 1000 gives 500.
                onTime = (long) ((dutyCycle / 100) * period);
            }
            lastEnable = enable;
        }

        boolean pwm = (slot.name == KitConst.str11) || (slot.name == KitConst.str12);
        if (pwm) {
            onTime = (long) ((dutyCycle / 100) * period);
        }
    }

    /**
     * Out = 0 if PWM is disabled.
     */
    public void execute() {
        if (enable != 0) {
            // With a period of 0 or less, out is left as it was.
            if (period > 0) {
                long onTimeLeft__ = getTicks() - startTime;
                byte tempOut = (byte) 1;
                // Out is high for the first onTime milliseconds of each period counted from
                // startTime. A duty cycle of 100 or more keeps it on, and 0 keeps it off.
                if ((onTimeLeft__ % period) >= onTime) {
                    tempOut = (byte) 0;
                }
                setBool(KitConst.slotPWM_out, tempOut);
            }
        } else {
            setBool(KitConst.slotPWM_out, (byte) 0);
        }
    }

    public long getTicks() {
        // Ticks divided by 1,000,000 give milliseconds, the same unit as period.
        return Sys_n.ticks(Sys.context) / 1000000L;
    }

    public void _iInit() {
        super._iInit();

        super.type = KitConst.typePWM;

        enable = (byte) 0;
        dutyCycle = (float) 50;
        period = 1000;
        startTime = (long) 0;
        onTime = (long) 0;
        lastEnable = (byte) 0;
    }
}
