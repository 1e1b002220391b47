/*
 * Records the float cv as a float history record whenever the inherited interval deadline passes.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.sys.Type;

public  class easyioHisIntervalFloat
        extends  easyioHisInterval
{
    public float cv;

    public void writeRec()
    {
        // Called from execute only after the deadline passes, so it writes the value cv holds at
        // that moment.
        this.writeFloatRec(cv);
    }

    @Override
    public Type recType()
    {
        return teltaria.vm.sys.KitConst.typefloat;
    }

    public void _iInit()
    {
        super._iInit();
        // Runs after super._iInit so this subclass type replaces the base type set there.
        type = KitConst.typeeasyioHisIntervalFloat;
    }
}
