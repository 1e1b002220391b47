/*
 * Slot accessor returning the currentGateway buffer of an IPConfig passed as an untyped object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_IPConfig_currentGateway extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((IPConfig)o).currentGateway;
  }
}
