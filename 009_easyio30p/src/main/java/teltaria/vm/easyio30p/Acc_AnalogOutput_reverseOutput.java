/*
 * Passes the byte reverseOutput of an AnalogOutput through unchanged in both directions, so any
 * byte value, not only 0 or 1, is kept.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_reverseOutput extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((AnalogOutput)obj).reverseOutput; }
  public final void  setBool(Object obj, byte x) { ((AnalogOutput)obj).reverseOutput = x; }
}
