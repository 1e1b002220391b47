/*
 * Read-only buffer accessor: getBuf returns the Version field of an easyioFTPlatform object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_Version
  extends SlotAccessor
{
  public final Object getBuf(Object o) {
    return ((easyioFTPlatform)o).Version;
  }
  
  public Acc_easyioFTPlatform_Version() {}
}
