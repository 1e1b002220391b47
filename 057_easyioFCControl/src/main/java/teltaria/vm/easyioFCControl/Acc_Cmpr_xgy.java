/*
 * Gets and sets the byte-valued xgy flag of a Cmpr object. Passing any object that is not a Cmpr
 * makes the cast throw ClassCastException.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Cmpr_xgy extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Cmpr)obj).xgy; }
  public final void setBool(Object obj, byte val) { ((Cmpr)obj).xgy = val; }
}
