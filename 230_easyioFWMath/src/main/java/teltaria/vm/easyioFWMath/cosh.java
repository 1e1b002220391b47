/*
 * Writes the hyperbolic cosine of in to out through setFloat, using the package's Math class. A
 * change to any other slot leaves out unchanged.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's cosh: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class cosh extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Reference test on the name: only the KitConst.str0 object itself leads to a recompute.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotcosh_out, Math.cosh(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typecosh;
    }
}
