/*
 * Slot accessor that reads and writes DI.inputType; a value of 1 makes DI count pulses.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_DI_inputType
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((DI)o).inputType;
  }
  
  public final void setInt(Object o, int inputType) {
    ((DI)o).inputType = inputType;
  }
  
  public Acc_DI_inputType() {}
}
