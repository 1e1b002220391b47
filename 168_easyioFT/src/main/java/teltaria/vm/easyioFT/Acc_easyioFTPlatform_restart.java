/*
 * Action accessor: invokeVoid casts the object to easyioFTPlatform and calls its restart method.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_restart
  extends SlotAccessor
{
  public final void invokeVoid(Object o) {
    ((easyioFTPlatform)o).restart();
  }
  
  public Acc_easyioFTPlatform_restart() {}
}
