/*
 * Read-only buffer accessor: getBuf returns the macAddress field of an easyioFTPlatform object,
 * and there is no setter.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_macAddress
  extends SlotAccessor
{
  public final Object getBuf(Object o) {
    return ((easyioFTPlatform)o).macAddress;
  }
  
  public Acc_easyioFTPlatform_macAddress() {}
}
