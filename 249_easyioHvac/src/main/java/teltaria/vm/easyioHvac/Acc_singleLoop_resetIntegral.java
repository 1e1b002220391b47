/*
 * Runs resetIntegral on the given singleLoop through the accessor's void invoke, with no result
 * returned.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.resetIntegral
*/
public final class Acc_singleLoop_resetIntegral extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((singleLoop)o).resetIntegral(); }
}
