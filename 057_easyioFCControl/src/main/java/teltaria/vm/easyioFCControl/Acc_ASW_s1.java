/*
 * Slot accessor exposing ASW.s1 as a bool slot held in a byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ASW_s1
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((ASW)obj).s1; }
  public final void setBool(Object obj, byte val) { ((ASW)obj).s1 = val; }
}
