/*
 * Read-only access that returns the currentEvent field of a BACSvrSchBool as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchBool_currentEvent extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACSvrSchBool)obj).currentEvent; }
}
