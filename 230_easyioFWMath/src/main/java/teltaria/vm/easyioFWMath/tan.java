/*
 * Publishes this kit's Math.tan of in on the out slot after each change of the input slot. out is
 * not computed at init, so it keeps its default until then.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's tan: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class tan extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Only the slot whose name is that exact KitConst.str0 object leads to a recompute.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slottan_out, Math.tan(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        // Assigned after the base initialiser, so this type stays.
        type = KitConst.typetan;
    }
}
