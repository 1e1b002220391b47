/*
 * Slot accessor returning the status message buffer of an IPConfig passed as an untyped object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_IPConfig_status extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((IPConfig)o).status;
  }
}
