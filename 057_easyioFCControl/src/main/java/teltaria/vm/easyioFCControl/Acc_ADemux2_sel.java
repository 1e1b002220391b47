/*
 * Slot accessor exposing ADemux2.sel as a bool slot, held in a byte field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ADemux2_sel
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((ADemux2)obj).sel; }
  public final void setBool(Object obj, byte val) { ((ADemux2)obj).sel = val; }
}
