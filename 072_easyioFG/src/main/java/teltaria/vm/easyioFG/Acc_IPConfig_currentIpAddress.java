/*
 * Slot accessor returning the currentIpAddress buffer of an IPConfig passed as an untyped object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_IPConfig_currentIpAddress extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((IPConfig)o).currentIpAddress;
  }
}
