/*
 * Gets and sets the int port field of a getBool; any other object fails the cast.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_port extends SlotAccessor
{

  public final void setInt(Object $o, int $v)
  {
    ((getBool)$o).port = $v;
  }

  public final int getInt(Object $o)
  {
    return ((getBool)$o).port;
  }
}
