/*
 * An integer column that formats its input or, in trend mode, its change since the last call. It
 * stores lastIn each time it does so, and asks its table for a record once the change reaches
 * covDif.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class sqlInt extends sqlColumn
{
    public int lastRecordedValue;
    public int in;
    public int lastIn;
    public int covDif;
    public byte trendDelta;


    public StrRef getInStr()
    {
        if (this.trendDelta != 0)
    {
      int delta = this.in - this.lastIn;

      this.setInt(KitConst.slotsqlInt_lastIn, this.in);
      this.setLastRecordedValue(delta);
      return Sys_n.intStr(delta, Sys.context);
    }
        this.setInt(KitConst.slotsqlInt_lastIn, this.in);
        this.setLastRecordedValue(this.in);
        return Sys_n.intStr(this.in, Sys.context);
    }


    public StrRef getTypeStr()
    {
        return KitConst.str74;
    }


    public void callUpdateRecord()
    {
        sqlTable table = getTable();

        if (table == null) return; 
    if (table.isCov() != 0)
    {
      // With the default covDif of 1, any change counts. For example, lastIn 3 and in 5 gives a
      // difference of 2, which is at least 1, so the table is asked to record.
      if (((this.lastIn - this.in >= this.covDif)) || 
        ((this.in - this.lastIn >= this.covDif))) 
      {
        table.callUpdateRecord();
      }
    }
    }

    public void setLastRecordedValue(int x) { this.setInt(KitConst.slotsqlInt_lastRecordedValue, x); }


    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typesqlInt;
        this.covDif = 1;
    this.trendDelta = 0;
    }
}
