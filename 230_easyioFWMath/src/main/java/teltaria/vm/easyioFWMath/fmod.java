/*
 * Two-input component that writes the package's Math.fmod(in1, in2), the remainder of in1 by in2,
 * into out with setFloat. A change to either input recomputes it.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's fmod: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class fmod extends Component
{
    public float in1;

    public float in2;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Any slot whose name is not the exact KitConst.str1 object recomputes. in1 and in2 go to
        // f1 and f2 in that order.
        if (slot.name != KitConst.str1)
        {
            setFloat(KitConst.slotfmod_out, Math.fmod(in1, in2));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typefmod;
    }
}
