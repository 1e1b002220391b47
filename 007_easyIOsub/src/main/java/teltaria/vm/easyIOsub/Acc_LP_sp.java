/*
 * Gets and sets the sp float of an LP through the float accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_sp extends SlotAccessor
{
  public final float getFloat(Object o) { return ((LP)o).sp; }
  public final void setFloat(Object o, float val) { ((LP)o).sp = val; }
}
