/*
 * Gets and sets the float reverseOut of a SequenceLoop, casting the object passed in on every
 * access.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.reverseOut
*/
public final class Acc_SequenceLoop_reverseOut extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).reverseOut; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).reverseOut = v; }
}
