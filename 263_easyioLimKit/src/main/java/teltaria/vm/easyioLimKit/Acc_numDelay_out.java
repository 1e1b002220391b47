/*
 * Gets and sets the float numDelay.out; an object that is not a numDelay throws
 * ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_numDelay_out extends SlotAccessor
{ 
  public final float getFloat(Object obj) 
  {
    return ((numDelay)obj).out;
  }

  public final void setFloat(Object obj, float val) 
  {
    ((numDelay)obj).out = val;
  }
}
