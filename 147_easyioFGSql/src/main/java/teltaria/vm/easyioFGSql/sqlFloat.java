/*
 * A floating-point column that formats its current input for recording and decides when a change
 * is large enough to ask its table for a new record. getInStr produces the text and, as a side
 * effect, stores the current input in the lastIn slot and the recorded value in the
 * lastRecordedValue slot. callUpdateRecord compares the current input against that stored lastIn.
 * As a result, lastIn holds whatever getInStr last stored.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class sqlFloat extends sqlColumn
{
    public float lastRecordedValue;
    public float in;
    public float lastIn;
    public float covDif;
    public byte trendDelta;


    public StrRef getInStr()
    {
        // In trend mode the delta is taken before lastIn is overwritten. For example, lastIn 10.0
        // and in 12.5 records 2.5 and leaves lastIn at 12.5. An invalid input returns early and
        // changes nothing, and an out-of-range input pins both slots to the limit.
        if (this.trendDelta != 0)
    {
      float delta = this.in - this.lastIn;

      if (Sys.isFloatValid(this.in) == 0) return KitConst.str25;
      if (!(this.in < 1E+020F)) {
        this.setFloat(KitConst.slotsqlFloat_lastIn, 1E+020F);
        this.setLastRecordedValue(1E+020F);
        return KitConst.str26;
      }
      if (this.in <= -1E+020F) {
        this.setFloat(KitConst.slotsqlFloat_lastIn, -1E+020F);
        this.setLastRecordedValue(-1E+020F);
        return KitConst.str27;
      }

      this.setFloat(KitConst.slotsqlFloat_lastIn, this.in);
      this.setLastRecordedValue(delta);
      return Sys_n.floatStr(delta, Sys.context);
    }

        // The plain path stores the raw input first. The limit checks below then overwrite both
        // slots when the input is out of range.
        this.setFloat(KitConst.slotsqlFloat_lastIn, this.in);
        this.setLastRecordedValue(this.in);

    if (Sys.isFloatValid(this.in) == 0) return KitConst.str25;
    if (!(this.in < 1E+020F)) {
      this.setFloat(KitConst.slotsqlFloat_lastIn, 1E+020F);
      this.setLastRecordedValue(1E+020F);
      return KitConst.str26;
    }
    if (this.in <= -1E+020F) {
      this.setFloat(KitConst.slotsqlFloat_lastIn, -1E+020F);
      this.setLastRecordedValue(-1E+020F);
      return KitConst.str27;
    }
    return Sys_n.floatStr(this.in, Sys.context);
    }


    public StrRef getTypeStr()
    {
        return KitConst.str28;
    }


    public void callUpdateRecord()
    {
        sqlTable table = getTable();

        if (table == null) return; 
        if (table.isCov() != 0)
    {
      // The comparisons are written as negations, so any failed comparison also counts as a
      // change. With covDif 1.0 and lastIn 5.0, an input of 5.6 is ignored and 6.2 triggers. A
      // change in validity also triggers.
      if ((!(this.lastIn - this.in < this.covDif) ||
        !(this.in - this.lastIn < this.covDif)) ||
        (Sys.isFloatValid(this.in) != Sys.isFloatValid(this.lastIn)))
      {
        // A value already pinned at +1E20 or -1E20 does not trigger again. Any in-range value does
        // trigger.
        if (((!(this.in < 1E+020F) &&
          VmUtil.floatNE(this.lastIn, 1E+020F))) || (
          ((this.in <= -1E+020F) &&
          VmUtil.floatNE(this.lastIn, -1E+020F))) || (
          ((this.in < 1E+020F) && !(this.in <= -1E+020F))))
        {
          table.callUpdateRecord();
        }
      }
    }
    }

    public void setLastRecordedValue(float x) { this.setFloat(KitConst.slotsqlFloat_lastRecordedValue, x); }


    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typesqlFloat;
        this.covDif=1.0F;
    this.trendDelta = 0;
    }
}
