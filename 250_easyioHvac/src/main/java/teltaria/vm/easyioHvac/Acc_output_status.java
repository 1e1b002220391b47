package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor provides platform neutral access to a slot.
 *
 */
public final class Acc_output_status extends SlotAccessor
{
  /**
   * The cast throws ClassCastException when obj is not an output.
   */
  public final byte getBool(Object obj) { return ((output)obj).status; }
  public final void setBool(Object obj, byte v) { ((output)obj).status = v;}
}
