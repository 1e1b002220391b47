/*
 * Passes the byte reversePolarity of a DigitalInput through unchanged in both directions, so any
 * byte value, not only 0 or 1, is kept.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_reversePolarity extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((DigitalInput)obj).reversePolarity; }
  public final void  setBool(Object obj, byte x) { ((DigitalInput)obj).reversePolarity = x; }
}
