package teltaria.vm.easyioFGSql;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

//
// sqlFloat
//
public class sqlFloat 
  extends sqlColumn
{

////////////////////////////////////////////////////////////////
// Float API
////////////////////////////////////////////////////////////////
  @Override
  public StrRef getInStr()
  {
    // A nonzero trendDelta records the change since the previous call: lastIn 20.5 and in 22.0
    // give "1.5", then lastIn becomes 22.0. An invalid in returns before lastIn moves.
    if (this.trendDelta != 0)
    {
      float out = (this.in - this.lastIn);
      if (!(Sys.isFloatValid(this.in)))
      {
        return KitConst.nanStr;
      }
      this.setFloat(KitConst.slotsqlFloat_lastIn, in);
      setLastRecordedValue(out);
      return Sys_n.floatStr(out, Sys.context);
    }

    // Here lastIn and lastRecordedValue change even when in is invalid.
    this.setFloat(KitConst.slotsqlFloat_lastIn, in);
    setLastRecordedValue(in);

    if (!(Sys.isFloatValid(this.in)))
    {
      return KitConst.nanStr;
    }

    return Sys_n.floatStr(this.in, Sys.context);
  }  
  
  @Override
  public StrRef getTypeStr()
  {
    return KitConst.floatType; 
  }  
  
  @Override
  public void callUpdateRecord()
  {
    // A record is requested when in and lastIn differ by at least covDif, or when either value is
    // invalid. NaN fails every comparison, so it passes too. With covDif 1.0 and lastIn 20.0, an
    // input of 20.9 is skipped and 21.0 records.
    Component parent = this.getTable();
    
    // check if enable COV, then do record update
    if ((parent != null ? true : false) && ((sqlTable)parent).isCov() != 0)
    {
      // check if covDif reached or Nan
      if ((!((this.lastIn - this.in) < this.covDif)) ? true : (!((this.in - this.lastIn) < this.covDif)) ? true : 
      (!(Sys.isFloatValid(this.in))) ? true : !(Sys.isFloatValid(this.lastIn)))
      {
        ((sqlTable)parent).callUpdateRecord();
      }       
    }
  }
  
  public void setLastRecordedValue(float in)
  {
    this.setFloat(KitConst.slotsqlFloat_lastRecordedValue, in);
  }
  
////////////////////////////////////////////////////////////////
// Default Constructor
////////////////////////////////////////////////////////////////    
  @Override
  public void _iInit()
  {
    // call super init
    super._iInit();   
    // set type
    this.type = KitConst.typesqlFloat;
    // float specific slot default values
    this.covDif = 1.0f;
    this.trendDelta = 0;
  }  
  
////////////////////////////////////////////////////////////////
// sqlFloat Slots
//////////////////////////////////////////////////////////////// 

  public float lastRecordedValue;       // last recorded value
  public float in;                      // incoming value
  public float lastIn;                  // last recorded in value
  public float covDif;                  // +/- value to determine if input value recorded
  public byte trendDelta;               // record in as delta value

}
