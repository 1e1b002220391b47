/*
 * Gets and sets the byte field out of a ConstBool object directly, without calling its setTrue or
 * setFalse methods.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstBool_out extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((ConstBool)obj).out; }
  public final void setBool(Object obj, byte val) { ((ConstBool)obj).out = val; }
}
