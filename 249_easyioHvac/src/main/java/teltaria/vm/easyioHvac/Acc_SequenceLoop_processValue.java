/*
 * Reads and writes the float processValue of a SequenceLoop by casting the given object on each
 * call.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.processValue
*/
public final class Acc_SequenceLoop_processValue extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).processValue; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).processValue = v; }
}
