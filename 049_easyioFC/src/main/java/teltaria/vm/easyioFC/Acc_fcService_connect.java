/*
 * Slot accessor that calls connect on the object, which it casts to fcService.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_connect
  extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((fcService)o).connect();
  }
}
