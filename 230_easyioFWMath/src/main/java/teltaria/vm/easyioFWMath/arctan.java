/*
 * Holds out at the arc tangent of in, computed by the package's Math class and written with
 * setFloat on the out slot id. out keeps its last value when other slots change.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's arctan: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class arctan extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Reference comparison: only a name that is the very KitConst.str0 object triggers the
        // recompute.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotarctan_out, Math.atan(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typearctan;
    }
}
