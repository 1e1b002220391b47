/*
 * Gets and sets a FgPoint's int index from an untyped object; other types throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgPoint_index   extends SlotAccessor
{
  public final int getInt(Object obj)
    { return ((FgPoint)obj).index; }
  public final void setInt(Object obj, int val)
    { ((FgPoint)obj).index = val; }
}
