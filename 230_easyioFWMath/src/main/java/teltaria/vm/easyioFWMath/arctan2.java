/*
 * Two-input component that writes Math.atan2(in1, in2), with in1 as the first argument, into out
 * through setFloat. Math here is the package's own class, and a change to either input triggers
 * the recompute.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's arctan2: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class arctan2 extends Component
{
    public float in1;

    public float in2;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Recomputes for every slot whose name is not the exact KitConst.str1 object. in1 goes to
        // f1 and in2 to f2.
        if (slot.name != KitConst.str1)
        {
            setFloat(KitConst.slotarctan2_out, Math.atan2(in1, in2));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typearctan2;
    }
}
