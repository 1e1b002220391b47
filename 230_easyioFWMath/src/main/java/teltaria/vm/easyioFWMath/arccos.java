/*
 * Keeps out equal to the arc cosine of in. The value comes from the package's Math class and is
 * written with setFloat on the out slot id, so changes to other slots leave out at its last value.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's arccos: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class arccos extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Recomputes only when the slot name is the same object as KitConst.str0, because ==
        // compares references.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotarccos_out, Math.acos(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typearccos;
    }
}
