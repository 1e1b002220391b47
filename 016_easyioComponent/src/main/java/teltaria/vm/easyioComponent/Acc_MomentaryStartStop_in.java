/*
 * Passes the in flag of a MomentaryStartStop through as a raw byte, unmasked on both get and set.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_MomentaryStartStop_in extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((MomentaryStartStop)obj).in; }
  public final void setBool(Object obj, byte val) { ((MomentaryStartStop)obj).in = val; }
}
