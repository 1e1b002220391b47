/*
 * Change-of-value history for a float. Each execute stores a record when VmUtil.floatNE reports
 * that cv differs from lastCv, then keeps cv as the new lastCv. writeFloatHist stores the value as
 * an int bit pattern.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Type;

public
class covFloat
  extends easyioHist
{

public Type histType() { return teltaria.vm.sys.KitConst.typefloat; }

public  float cv ;
public  float lastCv ;

public void execute()
{
  boolean hit = false;
  hit |= VmUtil.floatNE(lastCv, cv);
  if (hit)
  {
  writeFloatHist(cv);
  lastCv = cv;
  }
}

////////////////////////////////////////////////////////////////
// Explicit Initialization
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    
    type = KitConst.typecovFloat;
    
    lastCv = 0f;
  }

}
