/*
 * Invokes push() on the given object, which must be an emonpush.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_push extends SlotAccessor
{

  public final void invokeVoid(Object $o)
  {
    ((emonpush)$o).push();
  }
}
