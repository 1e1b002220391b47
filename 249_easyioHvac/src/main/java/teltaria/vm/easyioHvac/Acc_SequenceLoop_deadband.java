/*
 * Gets and sets the float deadband of a SequenceLoop by casting the given object on each call.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.deadband
*/
public final class Acc_SequenceLoop_deadband extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).deadband; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).deadband = v; }
}
