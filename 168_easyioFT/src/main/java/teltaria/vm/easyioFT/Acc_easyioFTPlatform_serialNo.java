/*
 * Read-only buffer accessor: getBuf returns the serialNo field of an easyioFTPlatform object.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_serialNo
  extends SlotAccessor
{
  public final Object getBuf(Object o) {
    return ((easyioFTPlatform)o).serialNo;
  }
  
  public Acc_easyioFTPlatform_serialNo() {}
}
