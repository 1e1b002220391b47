/*
 * Reads a value from the column's DB table through sqlRead and puts it on out. func chooses the
 * column expression. Values 0–4 place columnName between a prefix from str54–str58 and the suffix
 * str59, and other values fall back to func 0. Value 5 uses the bare name and has getQuery build
 * its own query with two sub-selects, each given a time range by getTimeRangeQuery. processColumn
 * matches result columns against getColumn. For func 5 it keeps the first row in lastData and
 * later rows in firstData and outputs their difference, and initResp resets that pair.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
* sqlFunc, use for downloading float values from DB table and using them as input for functions
*/
public class sqlFunc extends sqlRead
{


/////////////////////////////////////////////////////////////////////////
// float output
/////////////////////////////////////////////////////////////////////////

  /**
  * float output
  * @teltariaType Function result
  */
  public float out;  
   

  /**
  * Function
  * @teltariaType Function
  */
  public int func;  
  
 
  /**
  * Column expression used in the query
  */  
  public StrRef col = StrRef.make(32);


  public static StrRef funcRange; 
  
  /**
   * Per-response state used only by func 5. It carries values across the rows of one result and is
   * cleared by initResp.
   */
  public byte firstRead;
  public float lastData;
  public float firstData;

 
  /**
   * Must run before each new response so that the next first row is stored in lastData again, not
   * in firstData.
   */
  public void initResp()
  {
    lastData = 0.0F;
    firstData = 0.0F;
    firstRead = 1;
  }

  /**
   * Builds the func 5 query in the inherited query buffer, which is cleared first. The column
   * expression appears three times, and both table references get a time range.
   * getTimeRangeQuery's return value is ignored here, so it is called for its effect at that point
   * of the assembly.
   */
  public StrRef getQuery()
  {    
    if(func == 5) 
    {
      Str_n.clear(query,Sys.context);  
      
      Str_n.concat(query,KitConst.str46,Sys.context);                   
      
      Str_n.concat(query,getColumn(),Sys.context);           
      
      Str_n.concat(query,KitConst.str15,Sys.context);           
      Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);           
      
      Str_n.concat(query,KitConst.str47,Sys.context);           
      Str_n.concat(query,KitConst.str48,Sys.context);
      Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);           
      
      getTimeRangeQuery();
      
      Str_n.concat(query,KitConst.str49,Sys.context);
      Str_n.concat(query,getColumn(),Sys.context);
      Str_n.concat(query,KitConst.str50,Sys.context);           

      Str_n.concat(query,KitConst.str51,Sys.context);           
      Str_n.concat(query,KitConst.str48,Sys.context);
      Str_n.concat(query,Buf_n.toStr(tableName,Sys.context),Sys.context);           
      
      getTimeRangeQuery();
      
      Str_n.concat(query,KitConst.str49,Sys.context);
      Str_n.concat(query,getColumn(),Sys.context);
      Str_n.concat(query,KitConst.str50,Sys.context);           

      Str_n.concat(query,KitConst.str52,Sys.context);           
      Str_n.concat(query,KitConst.str53,Sys.context);           
      Str_n.concat(query,KitConst.str16,Sys.context);           
  
      return query;
    }
    // All other func values use the query built by sqlRead.
    return super.getQuery();
  }

 
  /**
   * Rebuilds col on every call, so a StrRef returned earlier is overwritten by the next call.
   * Example: func 2 gives str56, then columnName, then str59.
   */
  public StrRef getColumn()
  {    
    Str_n.clear(col,Sys.context);

    switch (func)
    {
    case 0:
      Str_n.concat(col,KitConst.str54,Sys.context);
      break;
    case 1:
      Str_n.concat(col,KitConst.str55,Sys.context);
     
      break;
    case 2:      
      Str_n.concat(col,KitConst.str56,Sys.context);
      break;
    case 3:
      Str_n.concat(col,KitConst.str57,Sys.context);
      break;
    case 4:
      Str_n.concat(col,KitConst.str58,Sys.context);
      break;
    case 5:
      Str_n.concat(col,Buf_n.toStr(columnName,Sys.context),Sys.context);      
      // Returns early so the bare name gets no str59 suffix, which keeps it equal to the column
      // name in func 5 results.
      return col;   
    // Unknown func values use the same prefix as func 0.
    default:
      Str_n.concat(col,KitConst.str54,Sys.context);
    }

    Str_n.concat(col,Buf_n.toStr(columnName,Sys.context),Sys.context);
    Str_n.concat(col,KitConst.str59,Sys.context);
    
    return col;
  }

  
  /**
   * Acts only on the result column whose name equals the current getColumn text; all other columns
   * are ignored.
   */
  public void processColumn(SQLITE3_ROWDATA rd,int index)
  {    
    StrRef colname = rd.colname[index];
    StrRef colval = rd.colval[index];
    float val;
    
    if(Str_n.equals(colname,getColumn(),Sys.context) != 0)
    {        
      if(func == 5 )
      {        
        if(colval != null)
        {        
          // For func 5, null or non-numeric values leave out unchanged. For the other functions,
          // such values set out to 0 instead.
          if(isFloat(rd,index) != 0 || isInteger(rd,index) != 0)
          {        
            val = toFloat(rd,index);                    
            
            // Example: rows 20.0 then 12.5. The first row sets lastData to 20 and out to 20 − 0 =
            // 20. The second sets firstData to 12.5 and out to 7.5. out is rewritten after each
            // row, so it only holds the final difference after the last row.
            if(firstRead != 0)
            {
              lastData = val;
              firstRead = 0;
            }
            else
            {
              firstData = val;
            }
            // Every numeric func 5 row prints its column name and value to Sys.out.
            Sys.out.print(KitConst.str60).print(colname).nl();
            Sys.out.print(KitConst.str61).printFloat(val).nl();  

            setFloat(KitConst.slotsqlFunc_out,(lastData - firstData));
          }
        }
      }
      else
      {
        if((colval != null)&&(isFloat(rd,index) != 0 || isInteger(rd,index) != 0))
        {
          setFloat(KitConst.slotsqlFunc_out,toFloat(rd,index));                    
        }
        else
          setFloat(KitConst.slotsqlFunc_out,0.0F);

      }
    }         
  }

                      
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlFunc;
    func = 0;

    Str_n._iInit(col,32,Sys.context);
    firstRead = 1;
  }


 
  
}
