/*
 * Analog output typed typeAO3 after the base init; a nonzero Check(this) result at load sets
 * bAutoDelete to 1.
 */
package teltaria.vm.easyioFC20;

public class AO3
    extends AnalogOutput
{
    public void loaded()
    {
        if (Check(this) != 0)
            bAutoDelete = 1;
    }
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeAO3;
    }
}
