/*
 * Gets and sets the byte Mb4Regs.inBigEndian through getBool/setBool; an object that is not an
 * Mb4Regs throws ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

final public class Acc_Mb4Regs_inBigEndian extends SlotAccessor
{ 
  public final byte getBool(Object obj) 
  {
    return ((Mb4Regs)obj).inBigEndian;
  }

  public final void setBool(Object obj, byte val) 
  {
    ((Mb4Regs)obj).inBigEndian = val;
  }
}
