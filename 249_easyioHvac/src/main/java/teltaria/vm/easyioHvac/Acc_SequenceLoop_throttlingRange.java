/*
 * Gets and sets the float throttlingRange of a SequenceLoop by casting the given object, with no
 * range check on values.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.throttlingRange
*/
public final class Acc_SequenceLoop_throttlingRange extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).throttlingRange; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).throttlingRange = v; }
}
