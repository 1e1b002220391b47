/*
 * Gets and sets the int field out of a ConstInt object directly, without calling its set method.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstInt_out extends SlotAccessor
{
  public final int getInt(Object obj) { return ((ConstInt)obj).out; }
  public final void setInt(Object obj, int val) { ((ConstInt)obj).out = val; }
}
