/*
 * Keeps out equal to this kit's Math.ldexp of mantissa and exponent, recomputing it after slot
 * changes rather than on any schedule or at init.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's ldexp: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class ldexp extends Component
{
    public float mantissa;

    public int exponent;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);

        // Recomputes for any slot except the one named by the exact KitConst.str1 object. The int
        // exponent travels in I1, not f2.
        if (slot.name != KitConst.str1)
        {
            setFloat(KitConst.slotldexp_out, Math.ldexp(mantissa, exponent));
        }
    }

    public void _iInit()
    {
        super._iInit();
        // type is assigned after super._iInit, so this kit's type is the one that stays.
        type = KitConst.typeldexp;
    }
}
