/*
 * Reuses DigitalOutput under the type typeDO1, set after base init; a nonzero Check(this) on load
 * sets bAutoDelete.
 */
package teltaria.vm.easyioFC20;

//
//  DO1 is an extension of DigitalOutput
//

public class DO1
    extends DigitalOutput
{

    @Override
    public void loaded()
    {
        if (Check(this) != 0) bAutoDelete = 1;
    }

    @Override
    public void _iInit()
    {
        super._iInit();
        type = KitConst.typeDO1;
    }
}
