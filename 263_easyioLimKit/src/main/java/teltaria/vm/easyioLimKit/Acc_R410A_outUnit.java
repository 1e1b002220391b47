/*
 * Gets and sets the int R410A.outUnit; an object that is not an R410A throws ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_R410A_outUnit extends SlotAccessor
{ 
  public final int getInt(Object obj) 
  {
    return ((R410A)obj).outUnit;
  }

  public final void setInt(Object obj, int val) 
  {
    ((R410A)obj).outUnit = val;
  }
}
