/*
 * A DigitalInput given type DI1 that sets bAutoDelete when Check(this) returns nonzero.
 */
package teltaria.vm.easyioFC20;

public class DI1 extends DigitalInput
{
    public void loaded()
    {
        if(Check(this) != 0)
            bAutoDelete = 1;
    }

    public void _iInit() {
        super._iInit();
        this.type = KitConst.typeDI1;
    }
}
