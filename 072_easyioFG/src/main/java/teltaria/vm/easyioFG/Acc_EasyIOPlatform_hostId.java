/*
 * Slot accessor returning the hostId buffer of an EasyIOPlatform passed as an untyped object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_hostId extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((EasyIOPlatform)o).hostId;
  }
}
