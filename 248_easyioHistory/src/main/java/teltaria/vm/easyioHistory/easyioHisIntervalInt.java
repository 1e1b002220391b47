/*
 * Keeps an int value, cv, for an interval history record, writes it with writeIntRec, and reports
 * the record type as int.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.sys.Type;

public class easyioHisIntervalInt
      extends easyioHisInterval
{

    public void writeRec()
    {
        int intrec = cv;
        writeIntRec(intrec);
    }

    public Type recType()
    {
        return teltaria.vm.sys.KitConst.typeint;
    }

    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typeeasyioHisIntervalInt;
    }

    public int cv;
}
