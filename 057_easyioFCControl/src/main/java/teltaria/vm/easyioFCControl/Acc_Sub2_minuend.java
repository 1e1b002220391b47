/*
 * Reads or writes the minuend float of a Sub2 given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Sub2_minuend extends SlotAccessor
{
  public final float getFloat(Object o) { return ((Sub2)o).minuend; }
  public final void  setFloat(Object o, float val) { ((Sub2)o).minuend = val; }


}
