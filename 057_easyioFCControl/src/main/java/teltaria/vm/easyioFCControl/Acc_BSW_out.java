/*
 * Slot accessor exposing BSW.out as a bool slot held in a byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BSW_out
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BSW)obj).out; }
  public final void setBool(Object obj, byte val) { ((BSW)obj).out = val; }
}
