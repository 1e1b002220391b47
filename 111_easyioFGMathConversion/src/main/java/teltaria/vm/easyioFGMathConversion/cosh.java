/*
 * Component that, when the slot named KitConst.str0 changes, recomputes Math.cosh(in) and
 * publishes it to out through setFloat.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class cosh extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotcosh_out, Math.cosh(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typecosh;
    }
}
