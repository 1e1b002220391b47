/*
 * Records the int cv as an int history record whenever the inherited interval deadline passes.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.sys.Type;

public  class easyioHisIntervalInt
        extends  easyioHisInterval
{
    public int cv;

    public void writeRec()
    {
        // Called from execute only after the deadline passes, so it writes the value cv holds at
        // that moment.
        this.writeIntRec(cv);
    }

    @Override
    public Type recType()
    {
        return teltaria.vm.sys.KitConst.typeint;
    }

    public void _iInit()
    {
        super._iInit();
        // Runs after super._iInit so this subclass type replaces the base type set there.
        type = KitConst.typeeasyioHisIntervalInt;
    }
}
