/*
 * Gets and sets the int feedid field of a getFloat; any other object fails the cast.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getFloat_feedid extends SlotAccessor
{

  public final void setInt(Object $o, int $v)
  {
    ((getFloat)$o).feedid = $v;
  }

  public final int getInt(Object $o)
  {
    return ((getFloat)$o).feedid;
  }
}
