/*
 * Gets and sets the long Mb4Regs.out64; an object that is not an Mb4Regs throws
 * ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_Mb4Regs_out64 extends SlotAccessor
{ 
  public final long getLong(Object obj) 
  {
    return ((Mb4Regs)obj).out64;
  }

  public final void setLong(Object obj, long val) 
  {
    ((Mb4Regs)obj).out64 = val;
  }
}
