/*
 * Slot accessor returning the serialNo buffer of an EasyIOPlatform passed as an untyped object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_serialNo extends SlotAccessor
{
  public final Object getBuf(Object o)
  {
    return ((EasyIOPlatform)o).serialNo;
  }
}
