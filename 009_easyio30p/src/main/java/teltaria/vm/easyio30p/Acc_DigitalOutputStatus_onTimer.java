/*
 * Reads and writes the int onTimer of a DigitalOutputStatus directly, with no masking, so negative
 * values stay negative.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutputStatus_onTimer extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DigitalOutputStatus)obj).onTimer; }
  public final void  setInt(Object obj, int x) { ((DigitalOutputStatus)obj).onTimer = x; }
}
