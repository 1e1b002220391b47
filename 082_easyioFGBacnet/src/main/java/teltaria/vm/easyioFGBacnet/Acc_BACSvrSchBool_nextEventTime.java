/*
 * Read-only access that returns the nextEventTime field of a BACSvrSchBool as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchBool_nextEventTime extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACSvrSchBool)obj).nextEventTime; }
}
