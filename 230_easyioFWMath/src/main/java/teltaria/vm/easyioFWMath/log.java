/*
 * Publishes this kit's Math.log of in on the out slot after each change of the input slot. Nothing
 * runs at init, so out keeps its default until in first changes.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's log: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class log extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        // Only the slot named by that exact KitConst.str0 object triggers this, since == compares
        // references.
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotlog_out, Math.log(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        // Assigned after the base initialiser, so this kit's type wins.
        type = KitConst.typelog;
    }
}
