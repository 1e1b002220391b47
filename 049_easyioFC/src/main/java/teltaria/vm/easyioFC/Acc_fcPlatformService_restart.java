/*
 * Slot accessor that calls restart on the object, which it casts to fcPlatformService.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcPlatformService_restart
  extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((fcPlatformService)o).restart();
  }
}
