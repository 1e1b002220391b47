/*
 * Component that, when the slot named KitConst.str0 changes, copies in into its reusable xy holder
 * and calls Math.modf. The returned float goes to fracPart, then xy.y goes to intPart. Reading
 * xy.y only after the call is what makes intPart hold the new value.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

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
            xy.x = in;
            setFloat(KitConst.slotmodf_fracPart, Math.modf(xy));
            setFloat(KitConst.slotmodf_intPart, xy.y);
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typemodf;
        xy._iInit();
    }
}
