package teltaria.vm.easyioFWControl;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BooleanCommandFailure extends Component {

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
    public byte feedback;
    /**
     * Slot:command.
     */
    public byte command;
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
     * Compare Time
     */
    public int cmprTime;
    /**
     * Compare Active
     */
    public byte cmprActive;

    /**
     * If the feedback, command or enabled slot changes then the Compare
     * trigger is activated.
     */
    public void changed(Slot slot) {
        super.changed(slot);

        // Names are compared by reference, so they must be the same StrRef instances that KitConst
        // holds.
        boolean command_ = (slot.name == KitConst.str0) || (slot.name == KitConst.str1) || (slot.name == KitConst.str2);
        // Every change restarts the delay, so out settles only once the inputs have been stable
        // for delayCmprTime seconds.
        if (command_ && enabled != 0) {
            cmprActive = 1;
            // Ticks divided by 1,000,000,000 give whole seconds. For example, 12.7e9 ticks gives
            // 12, and with a delay of 5 cmprTime is 17.
            cmprTime = (int) (Sys_n.ticks(Sys.context) / 1000000000L) + delayCmprTime;
            setInt(KitConst.slotBooleanCommandFailure_delayCountDown, delayCmprTime);
        }
    }

    public void execute() {
        // This needs enabled to be exactly 1, while changed() accepts any nonzero value.
        if (enabled != 1) {
            return;
        }
        if (cmprActive != 0) {
            // A delay of 0 or less fires on the next execute.
            if (delayCountDown <= 0) {
                cmprActive = 0;
                // The result is 1 when feedback and command disagree.
                byte OUT = (byte) (feedback ^ command);
                setBool(KitConst.slotBooleanCommandFailure_out, OUT);
            } else {
                setInt(KitConst.slotBooleanCommandFailure_delayCountDown,
                        cmprTime - (int) (Sys_n.ticks(Sys.context) / 1000000000L));
            }
        }
    }

    public void _iInit() {
        super._iInit();

        super.type = KitConst.typeBooleanCommandFailure;

        out = 0;
        delayCountDown = 0;
        cmprTime = 0;
        cmprActive = 0;
    }
}
