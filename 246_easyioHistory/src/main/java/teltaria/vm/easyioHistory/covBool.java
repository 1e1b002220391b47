/*
 * Change-of-value history for a bool. Each execute stores a record only when cv differs from the
 * value last recorded, then remembers that value. Because lastCv starts at 0, a cv that stays 0
 * writes nothing.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.sys.Type;

public
class covBool
  extends easyioHist
{

public Type histType() { return teltaria.vm.sys.KitConst.typebool; }

public  byte cv ;
public  byte lastCv ;

public void execute()
{
  boolean hit = false;
  hit |= lastCv != cv ;
  if (hit)
  {
  writeBoolHist(cv);
  lastCv = cv;
  }
}

////////////////////////////////////////////////////////////////
// Explicit Initialization
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typecovBool;
    
    lastCv = 0;
  }

}
