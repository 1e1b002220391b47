/*
 * Change-of-value history for an int. Each execute writes cv only when it differs from the value
 * last recorded, starting from 0, so an unchanged input adds no records.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.sys.Type;

public
class covInt
  extends easyioHist
{

public Type histType() { return teltaria.vm.sys.KitConst.typeint; }

public  int cv ;
public  int lastCv ;

public void execute()
{
  boolean hit = false;
  hit |= lastCv != cv ;
  if (hit)
  {
  writeIntHist(cv);
  lastCv = cv;
  }
}

////////////////////////////////////////////////////////////////
// Explicit Initialization
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typecovInt;
    
    lastCv = 0;
  }

}
