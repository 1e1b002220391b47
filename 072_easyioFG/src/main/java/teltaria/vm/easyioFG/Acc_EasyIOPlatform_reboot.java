/*
 * Slot accessor that calls reboot on an EasyIOPlatform passed as an untyped object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_reboot extends SlotAccessor
{
  public final void invokeVoid(Object o)
  {
    ((EasyIOPlatform)o).reboot();
  }
}
