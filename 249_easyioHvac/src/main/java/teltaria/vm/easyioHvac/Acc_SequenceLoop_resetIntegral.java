/*
 * Runs resetIntegral on the given SequenceLoop through the accessor's void invoke, with no result
 * returned.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.resetIntegral
*/
public final class Acc_SequenceLoop_resetIntegral extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((SequenceLoop)o).resetIntegral(); }
}
