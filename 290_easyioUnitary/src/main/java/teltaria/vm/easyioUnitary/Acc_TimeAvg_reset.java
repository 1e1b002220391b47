/*
 * Invokes reset on an object cast to TimeAvg, with no argument or result.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_TimeAvg_reset extends SlotAccessor
{
  public final void invokeVoid(Object co) { ((TimeAvg)co).reset(); }
}
