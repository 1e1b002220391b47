/*
 * Returns the hostAddress buffer of an emonpush passed in as a plain Object.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_emonpush_hostAddress extends SlotAccessor
{

  public final Object getBuf(Object $o)
  {
    return ((emonpush)$o).hostAddress;
  }
}
