/*
 * Slot accessor exposing B2F.in6 as a bool slot held in a byte.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_B2F_in6
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((B2F)obj).in6; }
  public final void setBool(Object obj, byte val) { ((B2F)obj).in6 = val; }
}
