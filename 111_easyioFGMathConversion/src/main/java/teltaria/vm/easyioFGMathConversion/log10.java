/*
 * Component that, on a change to the slot named by KitConst.str0, computes Math.log10(in) and
 * writes it to out with setFloat.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class log10 extends Component
{
    public float in;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        if (slot.name == KitConst.str0)
        {
            setFloat(KitConst.slotlog10_out, Math.log10(in));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typelog10;
    }
}
