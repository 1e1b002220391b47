/*
 * Gets and sets the float numDelay.in; an object that is not a numDelay throws ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_numDelay_in extends SlotAccessor
{ 
  public final float getFloat(Object obj) 
  {
    return ((numDelay)obj).in;
  }

  public final void setFloat(Object obj, float val) 
  {
    ((numDelay)obj).in = val;
  }
}
