/*
 * Gets and sets the int node field of an emonpush; any other object fails the cast.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_node extends SlotAccessor
{

  public final void setInt(Object $o, int $v)
  {
    ((emonpush)$o).node = $v;
  }

  public final int getInt(Object $o)
  {
    return ((emonpush)$o).node;
  }
}
