/*
 * Gets and sets the xey flag of a Cmpr object, which is stored as a byte rather than a boolean,
 * through the bool slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Cmpr_xey extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Cmpr)obj).xey; }
  public final void setBool(Object obj, byte val) { ((Cmpr)obj).xey = val; }
}
