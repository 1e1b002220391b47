/*
 * Writes the arc sine of in to out through setFloat on the out slot id, using the package's Math
 * class. A change to any other slot leaves out unchanged.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's arcsin: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class arcsin extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Fires only for the slot whose name is that exact KitConst.str0 object, since == compares
        // references.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotarcsin_out, Math.asin(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typearcsin;
    }
}
