/*
 * Reads one computed value from a table into out, with func choosing how the column name is
 * wrapped in the selected expression. For func 0 to 4, and for any other value (which falls back
 * to func 0's wrapper), the query built by sqlRead is used and each matching numeric cell is
 * copied to out. For func 5, getQuery builds its own two-part query around getTimeRangeQuery.
 * processColumn then stores the first matching value in lastData and each later one in firstData,
 * and publishes lastData minus firstData. getColumn is rebuilt on every call, and its text must
 * equal the result column name for processColumn to pick up a value.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class sqlFunc extends sqlRead{
  public float out;
  public int func;

  public static StrRef funcRange;

  public byte firstRead;
  public float firstData;
  public float lastData;


  /**
   * Resets the range state so the next matching value is again stored as lastData rather than
   * firstData.
   */
  public void initResp(){
    firstRead = 1;
    firstData = 0;
    lastData = 0;
  }

  public StrRef getQuery(){
    // Only func 5 builds a custom query; every other value reuses the one built by sqlRead.
    boolean isRange = (func == 5);
    if(isRange){
      // query is a reused buffer, so it is cleared before the text is appended piece by piece.
      Str_n.clear(query, Sys.context);
      Str_n.concat(query, KitConst.str61, Sys.context);
      Str_n.concat(query, KitConst.str31, Sys.context);
      Str_n.concat(query, getColumn(), Sys.context);
      Str_n.concat(query, KitConst.str29, Sys.context);

      Str_n.concat(query, KitConst.str30, Sys.context);
      Str_n.concat(query, KitConst.str31, Sys.context);

      Str_n.concat(query, Buf_n.toStr(tableName, Sys.context) , Sys.context);
      Str_n.concat(query, KitConst.str29, Sys.context);

      Str_n.concat(query, KitConst.str62, Sys.context);
      Str_n.concat(query, KitConst.str63, Sys.context);
      Str_n.concat(query, KitConst.str31, Sys.context);
      Str_n.concat(query,  Buf_n.toStr(tableName, Sys.context), Sys.context);
      Str_n.concat(query, KitConst.str29, Sys.context);



      // Called between the table clause and the column clause of the first part; the second part
      // repeats the same sequence further down.
      getTimeRangeQuery();

      Str_n.concat(query, KitConst.str64, Sys.context);
      Str_n.concat(query, KitConst.str31, Sys.context);
      Str_n.concat(query, getColumn(), Sys.context);
      Str_n.concat(query, KitConst.str29, Sys.context);

      Str_n.concat(query, KitConst.str65, Sys.context);
      Str_n.concat(query, KitConst.str66, Sys.context);

      // 2nd

      Str_n.concat(query, KitConst.str63, Sys.context);
      Str_n.concat(query, KitConst.str31, Sys.context);
      Str_n.concat(query,  Buf_n.toStr(tableName, Sys.context), Sys.context);
      Str_n.concat(query, KitConst.str29, Sys.context);

      // Repeats the time-range step for the second part, in the same position as in the first.
      getTimeRangeQuery();

      Str_n.concat(query, KitConst.str64, Sys.context);
      Str_n.concat(query, KitConst.str31, Sys.context);
      Str_n.concat(query, getColumn(), Sys.context);
      Str_n.concat(query, KitConst.str29, Sys.context);

      Str_n.concat(query, KitConst.str65, Sys.context);

      Str_n.concat(query, KitConst.str67, Sys.context);

      Str_n.concat(query, KitConst.str68, Sys.context);
      Str_n.concat(query, KitConst.str32, Sys.context);
      return query;
    } else {
      return super.getQuery();
    }
  }

  /**
   * @brief returns column name for process column
   */
  public StrRef getColumn(){
    // col is shared, so every call rebuilds it from scratch; a reference returned earlier sees its
    // text change on the next call.
    Str_n.clear(col, Sys.context); // reset col
    switch (func){ // Function dependent column
      case 0:
        Str_n.concat(col, KitConst.str69, Sys.context);
        break;
      case 1:
        Str_n.concat(col, KitConst.str70, Sys.context);
        break;
      case 2:
        Str_n.concat(col, KitConst.str71, Sys.context);
        break;
      case 3:
        Str_n.concat(col, KitConst.str72, Sys.context);
        break;
      case 4:
        Str_n.concat(col, KitConst.str73, Sys.context);
        break;
      case 5:
        // func 5 selects the bare column name with no wrapper, so it returns before the shared
        // suffix below.
        Str_n.concat(col, Buf_n.toStr(columnName, Sys.context), Sys.context);
        // goto is not possible here so return
        return col;
      default:
        // Unknown func values fall back to the same wrapper as func 0.
        Str_n.concat(col, KitConst.str69, Sys.context);
        break;
    }

    // For func 0 to 4 the column name is appended after the chosen prefix, enclosed by the str31
    // and str29 constants and followed by str74.
    Str_n.concat(col, KitConst.str31, Sys.context);
    Str_n.concat(col, Buf_n.toStr(columnName, Sys.context), Sys.context);
    Str_n.concat(col, KitConst.str29, Sys.context);

    Str_n.concat(col, KitConst.str74, Sys.context);

    return col;
  }

  /**
   * @brief Processes columns. Only the column returned by getColumn() is processed.
   */
  public void processColumn(SQLITE3_ROWDATA packet, int colIndex){
    StrRef name = packet.colname[colIndex];
    StrRef value = packet.colval[colIndex];

    boolean isRange = (func == 5);

    // Only the column whose name equals the text getColumn builds is used; Str_n.equals returns
    // non-zero on a match.
    if( Str_n.equals(name, getColumn(), Sys.context) != 0){
      if(isRange){
        // In range mode a null or non-numeric cell is ignored and out keeps its previous value.
        if(value != null && (isFloat(packet, colIndex) != 0 || isInteger(packet, colIndex) != 0)){
          float readResp = toFloat(packet, colIndex); // read value
          // Example: matching values 40 then 25 give lastData 40 and out 40 - 0 = 40 after the
          // first row, then firstData 25 and out 40 - 25 = 15 after the second; any further row
          // overwrites firstData again.
          if(firstRead != 0){
            // save first value as latest read
            lastData = readResp;
            firstRead = 0;
          } else {
            firstData = readResp;
          }
          setFloat(KitConst.slotsqlFunc_out, lastData - firstData);
        }
      } else {
        if(value != null && (isFloat(packet, colIndex) != 0 || isInteger(packet, colIndex) != 0)){
          // one to one read
          setFloat(KitConst.slotsqlFunc_out, toFloat(packet, colIndex));
        } else {
          // Outside range mode a null or non-numeric cell sets out to 0 instead of keeping the old
          // value.
          setFloat(KitConst.slotsqlFunc_out, 0);
        }
      }
    }
  }

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typesqlFunc;
    this.func = 0;
    // firstRead starts at 1 so the first range read works even if initResp has not been called.
    this.firstRead = (byte)1;
  }

}
