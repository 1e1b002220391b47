/*
 * Passes Holiday out through as a raw byte in both directions, with no masking or conversion.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_Holiday_out extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((Holiday)obj).out; }
  public final void setBool(Object obj, byte val) { ((Holiday)obj).out = val; }
}
