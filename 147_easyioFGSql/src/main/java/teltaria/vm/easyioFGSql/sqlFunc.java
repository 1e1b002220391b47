/*
 * A query column whose output is either a plain numeric result or, when func is 5, the difference
 * between two readings. getColumn builds the expected column expression. getQuery builds a custom
 * statement for func 5 and defers to the parent otherwise. processColumn matches each result
 * column against getColumn and writes the out slot. initResp resets the two readings, so the next
 * row is treated as the first one.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class sqlFunc extends sqlRead
{
 
    public float out;
    public int func;
    public byte firstRead;

    public float lastData;
    public float firstData;
    public StrRef col = StrRef.make(256);

  
    public void initResp() {
    lastData = 0.0F;
    firstData = 0.0F;
    this.firstRead = 1;
  }
    
    public StrRef getQuery()
    {  	
        // Only func 5 gets the custom statement, assembled piece by piece into the shared query
        // buffer after clearing it. Every other func uses the parent's query.
        if (this.func == 5) 
    {
      Str_n.clear(this.query, Sys.context);
      Str_n.concat(this.query, KitConst.str60, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      Str_n.concat(this.query, getColumn(), Sys.context);
      Str_n.concat(this.query, KitConst.str30, Sys.context);
      Str_n.concat(this.query, KitConst.str31, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str30, Sys.context);
      Str_n.concat(this.query, KitConst.str61, Sys.context);
      Str_n.concat(this.query, KitConst.str62, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str30, Sys.context);
      // The time-range clause is produced between these pieces, so the order of the appends and of
      // these calls decides the statement's shape.
      getTimeRangeQuery();
      Str_n.concat(this.query, KitConst.str63, Sys.context);

      Str_n.concat(this.query, KitConst.str32, Sys.context);
      Str_n.concat(this.query, getColumn(), Sys.context);
      Str_n.concat(this.query, KitConst.str30, Sys.context);
      Str_n.concat(this.query, KitConst.str64, Sys.context);
      Str_n.concat(this.query, KitConst.str65, Sys.context);
      Str_n.concat(this.query, KitConst.str62, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      Str_n.concat(this.query, Buf_n.toStr(this.tableName, Sys.context), Sys.context);
      Str_n.concat(this.query, KitConst.str30, Sys.context);
      getTimeRangeQuery();
      Str_n.concat(this.query, KitConst.str63, Sys.context);
      Str_n.concat(this.query, KitConst.str32, Sys.context);
      Str_n.concat(this.query, getColumn(), Sys.context);
      Str_n.concat(this.query, KitConst.str30, Sys.context);
      Str_n.concat(this.query, KitConst.str64, Sys.context);
      Str_n.concat(this.query, KitConst.str66, Sys.context);
      Str_n.concat(this.query, KitConst.str67, Sys.context);
      Str_n.concat(this.query, KitConst.str33, Sys.context);
      return this.query;
    }
        return super.getQuery();
    }

    public StrRef getColumn()
    {
    Str_n.clear(this.col, Sys.context);
    // The col buffer is reused on every call. The result is a prefix constant chosen by func,
    // wrapped around the column name. An unknown func falls back to the same prefix as func 0.
    switch(this.func)
    {
        case 0 : Str_n.concat(this.col, KitConst.str68, Sys.context); break;
        case 1 : Str_n.concat(this.col, KitConst.str69, Sys.context); break;
        case 2 : Str_n.concat(this.col, KitConst.str70, Sys.context); break;
        case 3 : Str_n.concat(this.col, KitConst.str71, Sys.context); break;
        case 4 : Str_n.concat(this.col, KitConst.str72, Sys.context); break;
        // For func 5 the bare column name is returned, with no prefix and no suffix.
        case 5 : Str_n.concat(this.col, Buf_n.toStr(this.columnName, Sys.context), Sys.context);  return this.col;
        default: Str_n.concat(this.col, KitConst.str68, Sys.context);
    }
    Str_n.concat(this.col, KitConst.str32, Sys.context);
    Str_n.concat(this.col, Buf_n.toStr(this.columnName, Sys.context), Sys.context);
    Str_n.concat(this.col, KitConst.str30, Sys.context);
    Str_n.concat(this.col, KitConst.str73, Sys.context);
    return this.col;
    }

    public void processColumn(SQLITE3_ROWDATA sqlite_packet_data, int ri)  
    {
    StrRef colname = sqlite_packet_data.colname[ri];
    StrRef colval = sqlite_packet_data.colval[ri];

    // Only the column whose name equals the expression from getColumn is used; every other column
    // in the row is skipped.
    boolean bl1 = Str_n.equals(colname, getColumn(), Sys.context) != 0;
    if (bl1) 
    {
      boolean bl2;
      if (this.func == 5) 
      {
        bl2 = colval != null;
        if (bl2)
        { float temp = 0;

          bl2 = (this.isFloat(sqlite_packet_data, ri) != 0) || (this.isInteger(sqlite_packet_data, ri) != 0);
          if (bl2) 
          {
          temp = this.toFloat(sqlite_packet_data, ri);
            // The first row after a reset goes into lastData, and later rows go into firstData.
            // For example, a first row of 100 gives out = 100 - 0 = 100, and a second row of 40
            // gives out = 60. A null or non-numeric value leaves out unchanged.
            if (this.firstRead != 0) {
            this.lastData = temp;
                this.firstRead = 0;
            } 
            else {
              this.firstData = temp;
            }
            float delta = this.lastData - this.firstData;
            this.setFloat(KitConst.slotsqlFunc_out, delta);
          }
        }
      }
      else 
      {
        bl2 = (colval != null) &&
          ((this.isFloat(sqlite_packet_data, ri) != 0) || (this.isInteger(sqlite_packet_data, ri) != 0));
        if (bl2) 
        {
          this.setFloat(KitConst.slotsqlFunc_out, this.toFloat(sqlite_packet_data, ri));
        } 
        else 
        {
          // For functions other than 5, a null or non-numeric value writes 0 rather than leaving
          // the previous output in place.
          this.setFloat(KitConst.slotsqlFunc_out, 0.0F);
        }
      }
    }
    }

    public void _iInit()
    {
        super._iInit();
        this.type = KitConst.typesqlFunc;
    this.func=0;
    this.firstRead = 1;
    }

    public static StrRef funcRange;
}
