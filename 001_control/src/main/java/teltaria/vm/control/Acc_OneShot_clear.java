/*
 * Exposes OneShot.clear() as a no-argument void action invoked through invokeVoid.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_clear extends SlotAccessor
{
  public final void invokeVoid(Object o) { ((OneShot)o).clear(); }
}
