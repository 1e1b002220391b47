/*
 * Gets and sets the float out of a SequenceLoop; passing any other type fails the cast.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.out
*/
public final class Acc_SequenceLoop_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).out; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).out = v; }
}
