/*
 * Gets and sets the float R134A.out; an object that is not an R134A throws ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_R134A_out extends SlotAccessor
{ 
  public final float getFloat(Object obj) 
  {
    return ((R134A)obj).out;
  }

  public final void setFloat(Object obj, float val) 
  {
    ((R134A)obj).out = val;
  }
}
