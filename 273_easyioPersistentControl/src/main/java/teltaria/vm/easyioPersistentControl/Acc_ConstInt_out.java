/*
 * Reads and writes a ConstInt's out value directly, passing the int through unchanged.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstInt_out extends SlotAccessor
{
  public final int getInt(Object o) { return ((ConstInt)o).out; }

  public final void setInt(Object o, int v) { ((ConstInt)o).out = v; } 

}
