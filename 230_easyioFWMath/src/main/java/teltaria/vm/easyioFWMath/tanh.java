/*
 * Publishes this kit's Math.tanh of in on the out slot after each change of the input slot.
 * Nothing is computed at init, so out keeps its default until in changes.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's tanh: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class tanh extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Recomputes only for a name that is the very KitConst.str0 object; == compares
        // references.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slottanh_out, Math.tanh(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        // Set after super._iInit so this kit's type is the one kept.
        type = KitConst.typetanh;
    }
}
