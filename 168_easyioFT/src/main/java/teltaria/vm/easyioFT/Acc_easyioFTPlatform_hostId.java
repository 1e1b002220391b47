/*
 * Read-only buffer accessor: getBuf returns the hostId field of an easyioFTPlatform object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_hostId
  extends SlotAccessor
{
  public final Object getBuf(Object o) {
    return ((easyioFTPlatform)o).hostId;
  }
  
  public Acc_easyioFTPlatform_hostId() {}
}
