/*
 * Component that writes Math.pow(base, exponent) to out, with base first, on a change to any slot
 * other than the one whose name is KitConst.str1.
 */
package teltaria.vm.easyioFGMathConversion;

import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;

public class pow extends Component
{
    public float base;

    public float exponent;

    public float out;

    public void changed(Slot slot)
    {
        super.changed(slot);
        if (slot.name != KitConst.str1)
        {
            setFloat(KitConst.slotpow_out, Math.pow(base, exponent));
        }
    }

    public void _iInit()
    {
        super._iInit();
        type = KitConst.typepow;
    }
}
