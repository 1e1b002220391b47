/*
 * Publishes this kit's Math.log10 of in on the out slot after each change of the input slot. out
 * is not computed at init and keeps its default until then.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's log10: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class log10 extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Recomputes only when the name is the same KitConst.str0 object; == compares references.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotlog10_out, Math.log10(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        // Set after super._iInit so this kit's type is kept.
        type = KitConst.typelog10;
    }
}
