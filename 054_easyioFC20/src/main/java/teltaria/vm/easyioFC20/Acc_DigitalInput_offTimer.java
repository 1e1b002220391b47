/*
 * Reads and writes the full int offTimer of a DigitalInput, with no masking or narrowing.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_offTimer extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((DigitalInput)obj).offTimer; }
  public final void setInt(Object obj, int v) { ((DigitalInput)obj).offTimer = v; }

}
