/*
 * Reads and writes the MomentaryStartStop startPulse flag as a raw byte, copied unchanged in both
 * directions.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_MomentaryStartStop_startPulse extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((MomentaryStartStop)obj).startPulse; }
  public final void setBool(Object obj, byte val) { ((MomentaryStartStop)obj).startPulse = val; }
}
