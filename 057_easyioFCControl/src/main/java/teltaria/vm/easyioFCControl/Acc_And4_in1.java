/*
 * Slot accessor exposing And4.in1 as a bool slot held in a byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_And4_in1
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((And4)obj).in1; }
  public final void setBool(Object obj, byte val) { ((And4)obj).in1 = val; }
}
