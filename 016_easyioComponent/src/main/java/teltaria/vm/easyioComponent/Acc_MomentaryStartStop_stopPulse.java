/*
 * Reads and writes the MomentaryStartStop stopPulse flag as a raw byte, with no masking or range
 * check.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_MomentaryStartStop_stopPulse extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((MomentaryStartStop)obj).stopPulse; }
  public final void setBool(Object obj, byte val) { ((MomentaryStartStop)obj).stopPulse = val; }
}
