/*
 * Splits in into its fractional and integer parts through this kit's Math.modf whenever the slot
 * named KitConst.str0 changes, and publishes them on fracPart and intPart. The fractional part is
 * published first.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.easyioFGMathConversion.MathFloatFloat;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's modf: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class modf extends Component
{
    public float in;

    public float intPart;

    public float fracPart;

    public MathFloatFloat xy = new MathFloatFloat();

    public void changed(Slot slot)
    {
        super.changed(slot);
        if (slot.name == KitConst.str0)
        {
            // xy belongs to this component, so the input is copied into it on each change.
            xy.x = in;
            // The return value is the fractional part, and Math.modf fills xy.y with the integer
            // part. xy.y is read only after that call.
            setFloat(KitConst.slotmodf_fracPart, Math.modf(xy));
            setFloat(KitConst.slotmodf_intPart, xy.y);
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typemodf;
        // xy is initialised here, before changed can write the input into it.
        xy._iInit();
    }
}
