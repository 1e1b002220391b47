/*
 * Keeps out equal to this kit's Math.pow of base and exponent, recomputed after a change to either
 * input; nothing is computed at init.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's pow: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class pow extends Component
{
    public float base;

    public float exponent;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Every slot except the exact KitConst.str1 object triggers a recompute. base goes to f1
        // and exponent to f2.
        if (slot.name != KitConst.str1)
        {
            setFloat(KitConst.slotpow_out, Math.pow(base, exponent));
        }
    }

    public void _iInit()
    {
        super._iInit();
        // Setting type after super._iInit keeps this kit's type over any the base assigns.
        type = KitConst.typepow;
    }
}
