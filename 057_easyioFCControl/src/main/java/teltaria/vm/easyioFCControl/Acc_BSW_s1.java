/*
 * Slot accessor exposing BSW.s1 as a bool slot held in a byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BSW_s1
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BSW)obj).s1; }
  public final void setBool(Object obj, byte val) { ((BSW)obj).s1 = val; }
}
