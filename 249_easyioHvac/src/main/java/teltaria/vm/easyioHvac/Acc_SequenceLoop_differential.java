/*
 * Reads and writes the float differential of a SequenceLoop; the object must be a SequenceLoop for
 * the cast.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.differential
*/
public final class Acc_SequenceLoop_differential extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).differential; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).differential = v; }
}
