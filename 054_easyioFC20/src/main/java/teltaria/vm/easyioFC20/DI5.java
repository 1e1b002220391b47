/*
 * Reuses DigitalInput under the type typeDI5, set after base init; a nonzero Check(this) on load
 * sets bAutoDelete.
 */
package teltaria.vm.easyioFC20;

//
//  DI5 is an extension of DigitalInput
//

public class DI5
    extends DigitalInput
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
        type = KitConst.typeDI5;
    }
}
