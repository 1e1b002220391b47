/*
 * Slot accessor that returns the lastAction Buf object of fcService itself.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_lastAction
  extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((fcService)o).lastAction;
  }
}
