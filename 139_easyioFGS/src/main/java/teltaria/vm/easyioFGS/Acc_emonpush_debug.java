/*
 * Gets and sets the debug flag of an emonpush, which is held as a byte; any other object fails the
 * cast.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_debug extends SlotAccessor
{

  public final void setBool(Object $o, byte $v)
  {
    ((emonpush)$o).debug = $v;
  }

  public final byte getBool(Object $o)
  {
    return ((emonpush)$o).debug;
  }
}
