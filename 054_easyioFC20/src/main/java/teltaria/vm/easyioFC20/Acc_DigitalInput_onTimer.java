/*
 * Reads and writes the full int onTimer of a DigitalInput, with no masking or narrowing.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_onTimer extends SlotAccessor
{
  public final int getInt(Object obj)         { return ((DigitalInput)obj).onTimer; }
  public final void setInt(Object obj, int v) { ((DigitalInput)obj).onTimer = v; }

}
