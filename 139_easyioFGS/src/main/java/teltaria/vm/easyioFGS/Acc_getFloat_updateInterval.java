/*
 * Gets and sets the long updateInterval of a getFloat; any other argument makes the cast throw
 * ClassCastException.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_updateInterval extends SlotAccessor
{

  public final void setLong(Object $o, long $v)
  {
    ((getFloat)$o).updateInterval = $v;
  }

  public final long getLong(Object $o)
  {
    return ((getFloat)$o).updateInterval;
  }
}
