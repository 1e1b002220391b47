/*
 * Reads and writes the float auxThrottlingRange of a SequenceLoop; the object passed in must be a
 * SequenceLoop.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.auxThrottlingRange
*/
public final class Acc_SequenceLoop_auxThrottlingRange extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).auxThrottlingRange; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).auxThrottlingRange = v; }
}
