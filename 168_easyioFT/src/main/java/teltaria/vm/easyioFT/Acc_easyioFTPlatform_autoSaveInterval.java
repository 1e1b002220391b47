/*
 * Slot accessor that reads and writes easyioFTPlatform.autoSaveInterval as an int, with no range
 * check on the written value.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_autoSaveInterval
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((easyioFTPlatform)o).autoSaveInterval;
  }
  
  public final void setInt(Object o, int autoSaveInterval) {
    ((easyioFTPlatform)o).autoSaveInterval = autoSaveInterval;
  }
  
  public Acc_easyioFTPlatform_autoSaveInterval() {}
}
