/*
 * Gets and sets the int Mb4Regs.inHigh; an object that is not an Mb4Regs throws
 * ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_Mb4Regs_inHigh extends SlotAccessor
{ 
  public final int getInt(Object obj) 
  {
    return ((Mb4Regs)obj).inHigh;
  }

  public final void setInt(Object obj, int val) 
  {
    ((Mb4Regs)obj).inHigh = val;
  }
}
