/*
 * Exposes MomentaryStartStop stopPulseDelay unsigned; 50000 is stored as short -15536 and still
 * reads back as 50000.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_MomentaryStartStop_stopPulseDelay extends SlotAccessor
{
  public final int getInt(Object obj) { return ((MomentaryStartStop)obj).stopPulseDelay & 0xffff; }
  public final void setInt(Object obj, int val) { ((MomentaryStartStop)obj).stopPulseDelay = (short)val; }
}
