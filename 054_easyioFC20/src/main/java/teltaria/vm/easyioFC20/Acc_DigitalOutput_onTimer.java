/*
 * Reads and writes the full int onTimer of a DigitalOutput, with no masking or narrowing.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_onTimer extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((DigitalOutput)obj).onTimer; }
  public final void setInt(Object obj, int v) { ((DigitalOutput)obj).onTimer = v; }

}
