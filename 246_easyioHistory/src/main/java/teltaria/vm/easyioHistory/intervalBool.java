/*
 * Interval history of a bool input. Each time the schedule from easyioHistInterval comes due, the
 * current cv is stored as a 0 or 1 record, whether or not it has changed.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.sys.Type;

public
class intervalBool
  extends easyioHistInterval
{

public byte writeIntervalHist() {return writeBoolHist(cv);}
public Type histType() { return teltaria.vm.sys.KitConst.typebool; }

public  byte cv ;

////////////////////////////////////////////////////////////////
// Explicit Initialization
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typeintervalBool;
    
  }

}
