/*
 * Slot accessor exposing B2P.out as a bool slot held in a byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_B2P_out
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((B2P)obj).out; }
  public final void setBool(Object obj, byte val) { ((B2P)obj).out = val; }
}
