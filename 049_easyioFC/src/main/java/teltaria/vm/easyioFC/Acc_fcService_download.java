/*
 * Slot accessor that calls download on the object, which it casts to fcService.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_download
  extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((fcService)o).download();
  }
}
