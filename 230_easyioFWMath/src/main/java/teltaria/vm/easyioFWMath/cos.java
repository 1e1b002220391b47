/*
 * Keeps out equal to the cosine of in, using the package's Math class and setFloat on the out slot
 * id. out keeps its last value when other slots change.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's cos: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class cos extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Only a slot whose name is the exact KitConst.str0 object triggers this; == compares
        // references.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotcos_out, Math.cos(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typecos;
    }
}
