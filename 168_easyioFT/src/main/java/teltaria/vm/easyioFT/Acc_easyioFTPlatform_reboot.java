/*
 * Action accessor: invokeVoid casts the object to easyioFTPlatform and calls its reboot method.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_reboot
  extends SlotAccessor
{
  public final void invokeVoid(Object o) {
    ((easyioFTPlatform)o).reboot();
  }
  
  public Acc_easyioFTPlatform_reboot() {}
}
