/*
 * Slot accessor returning the currentSubnetMask buffer of an IPConfig passed as an untyped object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_IPConfig_currentSubnetMask extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((IPConfig)o).currentSubnetMask;
  }
}
