/*
 * Read-only access that returns the nextEventTime field of a BACSvrSchAnalog as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchAnalog_nextEventTime extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACSvrSchAnalog)obj).nextEventTime; }
}
