/*
 * Float column for written records. getInStr gives either the absolute input or its change since
 * the last written value, and always stores the current input in lastIn. callUpdateRecord asks the
 * parent table for a record only when the input has moved at least covDif away from lastIn.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
* sqlFloat , use for writing float values to DB table
*/
public class sqlFloat extends sqlColumn
{


/////////////////////////////////////////////////////////////////////////
// float input
/////////////////////////////////////////////////////////////////////////

  /**
  * float input
  * @teltariaType Input value
  */
  public float in;  

  
  /**
  * so we know previous value
  */
  public float lastIn;  

  /**
   * difference to involve Transaction, see callUpdateRecord()
   */
  public float covDif;  

  /**
   * if true, send delta instead of full value
   * @teltariaType send +/- delta
   */
  public byte trendDelta;


  
  /**
   * Reading the text uses up the value: lastIn is set to in on both paths. Example with
   * trendDelta: lastIn 2.5 and in 4.0 give the text of 1.5, and lastIn becomes 4.0.
   */
  public StrRef getInStr()
  {
    float val;
    
    if(trendDelta != 0)
    {
      val = in - lastIn;
      setFloat(KitConst.slotsqlFloat_lastIn,in);      
      return Sys_n.floatStr(val, Sys.context);  
    }

    else
    {
      setFloat(KitConst.slotsqlFloat_lastIn,in);
      return Sys_n.floatStr(in, Sys.context);
    }
  }

  
  public StrRef getTypeStr()
  {
    return KitConst.str13;
  }



  public void callUpdateRecord()
  {    
    sqlTable ref = getTable();
    if(ref == null) return;
    if(ref.isCov() == 0) return;
    
    // Checking both directions tests whether the absolute change is at least covDif. Example with
    // covDif 1.0 and lastIn 10.0: in 9.2 gives no update, while in 8.9 gives 1.1 and triggers one.
    // lastIn changes only when getInStr runs, so small changes add up until a record is written.
    if(((lastIn-in) >= covDif) || ((in-lastIn) >= covDif))
      ref.callUpdateRecord();
  }    
                        
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlFloat;
    covDif = 1.0F;
    trendDelta = 0;
  } 

  
 
  
}
