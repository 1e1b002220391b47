/*
 * Reads and writes the full int offTimer of a DigitalOutput, with no masking or narrowing.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_offTimer extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((DigitalOutput)obj).offTimer; }
  public final void setInt(Object obj, int v) { ((DigitalOutput)obj).offTimer = v; }

}
