/*
 * Gets and sets the float R410A.out; an object that is not an R410A throws ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_R410A_out extends SlotAccessor
{ 
  public final float getFloat(Object obj) 
  {
    return ((R410A)obj).out;
  }

  public final void setFloat(Object obj, float val) 
  {
    ((R410A)obj).out = val;
  }
}
