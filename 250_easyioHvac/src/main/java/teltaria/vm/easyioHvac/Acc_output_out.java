package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_output_out extends SlotAccessor
{
  /**
   * The cast throws ClassCastException when obj is not an output.
   */
  public final byte getBool(Object obj) { return ((output)obj).out; }
  public final void setBool(Object obj, byte v) { ((output)obj).out = v;}
}
