/*
 * Slot accessor exposing BSW.in2 as a bool slot held in a byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BSW_in2
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BSW)obj).in2; }
  public final void setBool(Object obj, byte val) { ((BSW)obj).in2 = val; }
}
