/*
 * Publishes this kit's Math.sinh of in on the out slot after each change of the input slot.
 * Nothing is computed at init, so out keeps its default until in changes.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's sinh: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class sinh extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Only a name that is the exact KitConst.str0 object triggers this, since == compares
        // references.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotsinh_out, Math.sinh(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        // Assigned after super._iInit so this kit's type stays.
        type = KitConst.typesinh;
    }
}
