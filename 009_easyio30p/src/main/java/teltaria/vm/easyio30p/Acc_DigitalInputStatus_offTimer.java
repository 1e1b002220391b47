/*
 * Reads and writes the int offTimer of a DigitalInputStatus directly, with no masking, so negative
 * values stay negative.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInputStatus_offTimer extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DigitalInputStatus)obj).offTimer; }
  public final void  setInt(Object obj, int x) { ((DigitalInputStatus)obj).offTimer = x; }
}
