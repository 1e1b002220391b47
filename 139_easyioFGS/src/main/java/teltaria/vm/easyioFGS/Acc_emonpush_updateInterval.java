/*
 * Gets and sets the long updateInterval of an emonpush; any other argument makes the cast throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_updateInterval extends SlotAccessor
{

  public final void setLong(Object $o, long $v)
  {
    ((emonpush)$o).updateInterval = $v;
  }

  public final long getLong(Object $o)
  {
    return ((emonpush)$o).updateInterval;
  }
}
