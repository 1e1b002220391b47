/*
 * Integer column for written records. getInStr gives either the input or its change since the last
 * written value, and always stores the input in lastIn. callUpdateRecord asks the parent table for
 * a record only when the input differs from lastIn by at least covDif.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
* sqlInt , use for writing int values to DB table
*/
public class sqlInt extends sqlColumn
{


/////////////////////////////////////////////////////////////////////////
// int input
/////////////////////////////////////////////////////////////////////////

  /**
  * int input
  * @teltariaType Input value
  */
  public int in;  

  /**
  * so we know state of in 
  */
  public int lastIn;  


  /**
   * difference to involve Transaction, see callUpdateRecord()
   */
  public int covDif;    


  /**
   * if true, send delta instead of full value
   * @teltariaType send +/- delta
   */
  public byte trendDelta;

  

  /**
   * Both paths set lastIn to in, so with trendDelta a second read before in changes gives 0.
   * Example: lastIn 7 and in 10 give "3", and lastIn becomes 10.
   */
  public StrRef getInStr()
  {
    int val;

    if(trendDelta != 0)
    {
      val = in - lastIn;
      setInt(KitConst.slotsqlInt_lastIn,in);      
      return Sys_n.intStr(val, Sys.context);  
    }

    else
    {
      setInt(KitConst.slotsqlInt_lastIn,in);
      return Sys_n.intStr(in, Sys.context);
    }
  }

  public StrRef getTypeStr()
  {
    return KitConst.str62;
  }    


  public void callUpdateRecord()
  {    
    sqlTable ref = getTable();
    if(ref == null) return;
    if(ref.isCov() == 0) return;
    
    // Together the two comparisons test whether the absolute change reaches covDif. Example with
    // covDif 1: lastIn 5 and in 5 give no update, while in 4 or 6 triggers one.
    if(((lastIn-in) >= covDif) || ((in-lastIn) >= covDif))
      ref.callUpdateRecord();
  } 
                        
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlInt;
    // With the default of 1, any change of the input is enough to request a record.
    covDif = 1;
    trendDelta = 0;
  } 

 
  
}
