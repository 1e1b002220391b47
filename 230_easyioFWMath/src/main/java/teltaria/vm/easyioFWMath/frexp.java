/*
 * Splits in into a mantissa and an exponent through this kit's Math.frexp whenever the slot named
 * KitConst.str0 changes, and publishes both on the mantissa and exponent slots. Nothing is
 * computed at init, so both outputs keep their defaults until that first change.
 */
package teltaria.vm.easyioFWMath;

import teltaria.vm.easyioFGMathConversion.MathFloatInt;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

/**
 * Ported from easyioFGMathConversion's frexp: it computes through this kit's Math (the FW natives);
 * its texts str0 "in" and str1 "out" are this kit's of the same text.
 */
public class frexp extends Component
{
    public float in;

    public float mantissa;

    public int exponent;

    public MathFloatInt xy = new MathFloatInt();

    public void changed(Slot slot)
    {
        super.changed(slot);
        if (slot.name == KitConst.str0)
        {
            // xy is this component's own holder, so the input is written into it before every
            // call.
            xy.x = in;
            // Math.frexp fills xy.y as it returns. So the mantissa call has to come first, and
            // only then is the exponent read from xy.y.
            setFloat(KitConst.slotfrexp_mantissa, Math.frexp(xy));
            setInt(KitConst.slotfrexp_exponent, xy.y);
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typefrexp;
        // xy is only created with the field, so it is initialised here, before changed first
        // writes the input into it.
        xy._iInit();
    }
}
