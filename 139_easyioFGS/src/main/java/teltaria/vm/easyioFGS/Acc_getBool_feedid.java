/*
 * Gets and sets the int feedid field of a getBool; any other object fails the cast.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_feedid extends SlotAccessor
{

  public final void setInt(Object $o, int $v)
  {
    ((getBool)$o).feedid = $v;
  }

  public final int getInt(Object $o)
  {
    return ((getBool)$o).feedid;
  }
}
