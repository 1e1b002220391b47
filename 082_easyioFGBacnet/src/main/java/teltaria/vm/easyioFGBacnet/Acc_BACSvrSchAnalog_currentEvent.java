/*
 * Read-only access that returns the currentEvent field of a BACSvrSchAnalog as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchAnalog_currentEvent extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACSvrSchAnalog)obj).currentEvent; }
}
