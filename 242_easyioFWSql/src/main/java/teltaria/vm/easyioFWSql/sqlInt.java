package teltaria.vm.easyioFWSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

/**
 * Integer column. Records the input, or its change since the last record when trendDelta is set.
 */
public class sqlInt extends sqlColumn{

  public int in;


  public int lastRecordedValue;

  public byte trendDelta;
  public int lastIn;
  public int covDif;

  public StrRef getInStr(){
    int outVal;
    // lastIn is set to in on both paths, so each delta covers the change since the previous call.
    // With lastIn 40 and in 55, 15 is recorded.
    if(trendDelta != 0){
      outVal = in - lastIn;
      setInt(KitConst.slotsqlInt_lastIn, in);
      setLastRecordedValue(outVal);
      return Sys_n.intStr(outVal, Sys.context);
    }
    setInt(KitConst.slotsqlInt_lastIn, in);
    setLastRecordedValue(in);
    return Sys_n.intStr(in, Sys.context);
  }

  public StrRef getTypeStr(){
    return KitConst.str75;
  }

  /**
   * @brief asks the table for a record update when the input changed by at least covDif
   */
  public void callUpdateRecord(){
    sqlTable t = getTable();
    // check for cov
    if(t != null){
      // The change is checked in both directions. With the default covDif of 1, any change
      // triggers a record update.
      if(t.isCov() != 0 && ((lastIn - in >= covDif) || (in - lastIn >= covDif))){
        t.callUpdateRecord();
      }
    }
  }


  public void setLastRecordedValue(int value){
    setInt(KitConst.slotsqlInt_lastRecordedValue, value);
  }


  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesqlInt;
    this.covDif = (int)1;
    this.trendDelta = (byte)0;
  }
}
