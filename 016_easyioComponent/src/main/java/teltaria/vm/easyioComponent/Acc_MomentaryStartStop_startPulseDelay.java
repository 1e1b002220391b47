/*
 * Reads MomentaryStartStop startPulseDelay as unsigned 0–65535; writing truncates to a short, so
 * 65537 stores 1.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_MomentaryStartStop_startPulseDelay extends SlotAccessor
{
  public final int getInt(Object obj) { return ((MomentaryStartStop)obj).startPulseDelay & 0xffff; }
  public final void setInt(Object obj, int val) { ((MomentaryStartStop)obj).startPulseDelay = (short)val; }
}
