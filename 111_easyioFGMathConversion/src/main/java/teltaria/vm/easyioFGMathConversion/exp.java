/*
 * Component that, when the slot whose name is KitConst.str0 changes, passes in to Math.exp and
 * stores the result in out through setFloat.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class exp extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotexp_out, Math.exp(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeexp;
    }
}
