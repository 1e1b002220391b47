package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class FloatCommandFailure extends Component {

    /**
     * Slot:enabled. enabled/disabled trigger.
     */
    public byte enabled;
    /**
     * Slot:out. Comparison result
     */
    public byte out;
    /**
     * Slot:feedback.
     */
    public float feedback;
    /**
     * Slot:command.
     */
    public float command;
    /**
     * Slot:delayCmprTime. Delay from the comparison event till the trigger
     * gets effected. In seconds.
     */
    public int delayCmprTime;
    /**
     * Slot:delayCountDown. Delay time left till trigger is fired.
     */
    public int delayCountDown;
    /**
     * Slot:commandHighLimit.
     */
    public float commandHighLimit;
    /**
     * Slot:commandHighLimitVal.
     */
    public float commandHighLimitVal;
    /**
     * Slot:commandLowLimit.
     */
    public float commandLowLimit;
    /**
     * Slot:commandLowLimitVal.
     */
    public float commandLowLimitVal;
    /**
     * Compare Time
     */
    public int cmprTime;
    /**
     * Compare Active
     */
    public byte cmprActive;
    /**
     * Last computed comparison result
     */
    public byte lastTempOut;

    /**
     * If the command or a limit changes then the Limits are calculated. If the
     * feedback, a limit value or enabled changes then the Compare trigger is
     * evaluated.
     */
    public void changed(Slot slot) {
        super.changed(slot);

        //CommandHighLimit, CommandLowLimit, Command
        if (slot.name == KitConst.str3
                || slot.name == KitConst.str4
                || slot.name == KitConst.str1) {
            // The band is built from |command|, so it stays around the command even when the
            // command is negative.
            float offset = command;
            if (offset < 0) {
                offset = offset * -1;
            }
            // Limits are percentages of |command|. For example, command -50 with high 10 and low
            // 20 gives a band from -60 to -45. With command 0 the band collapses to exactly 0.
            setFloat(KitConst.slotFloatCommandFailure_commandHighLimitVal, command + ((offset * commandHighLimit) / 100));
            setFloat(KitConst.slotFloatCommandFailure_commandLowLimitVal, command - ((offset * commandLowLimit) / 100));
        }

        //Feedback, CommandHighLimitVal, CommandLowLimitVal, Enabled
        boolean command_ = (slot.name == KitConst.str0)
                          || (slot.name == KitConst.str5)
                          || (slot.name == KitConst.str6)
                          || (slot.name == KitConst.str2);

        if (command_ && enabled != 0) {
            byte tempOut__;
            // The result is 1 when feedback lies outside the band from commandLowLimitVal to
            // commandHighLimitVal.
            tempOut__ = (byte) ((feedback <= commandHighLimitVal) && !(feedback < commandLowLimitVal) ? 1 : 0);
            tempOut__ = (byte) (tempOut__ ^ 1);
            if (tempOut__ != out) {
                // The countdown restarts only when the pending result changes, so repeated changes
                // with the same result keep the running delay.
                if (lastTempOut != tempOut__) {
                    cmprActive = 1;
                    cmprTime = (int) (Sys_n.ticks(Sys.context) / 1000000000L) + delayCmprTime;
                    setInt(KitConst.slotFloatCommandFailure_delayCountDown, delayCmprTime);
                }
            } else {
                // The result matches out again, so any pending change is cancelled.
                cmprActive = 0;
                setInt(KitConst.slotFloatCommandFailure_delayCountDown, 0);
            }
            lastTempOut = tempOut__;
        }
    }

    public void execute() {
        if (enabled != 1) {
            return;
        }
        if (cmprActive != 0) {
            if (delayCountDown <= 0) {
                cmprActive = 0;
                byte tempOut__;
                // Recomputed from the current values when the delay expires, not from those seen
                // when the delay started.
                tempOut__ = (byte) ((feedback <= commandHighLimitVal && !(feedback < commandLowLimitVal)) ? 1 : 0);
                tempOut__ = (byte) (tempOut__ ^ 1);
                setBool(KitConst.slotFloatCommandFailure_out, tempOut__);
                setInt(KitConst.slotFloatCommandFailure_delayCountDown, 0);
            } else {
                setInt(KitConst.slotFloatCommandFailure_delayCountDown,
                        cmprTime - (int) (Sys_n.ticks(Sys.context) / 1000000000L));
            }
        }
    }

    public void _iInit() {
        super._iInit();

        super.type = KitConst.typeFloatCommandFailure;

        out = 0;
        delayCountDown = 0;
        cmprTime = 0;
        cmprActive = 0;
        lastTempOut = 0;
    }
}
