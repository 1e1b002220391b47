/*
 * Slot accessor that reads and writes the byte boolean DI.out of an object cast to DI.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_DI_out
  extends SlotAccessor
{
  public final byte getBool(Object o) {
    return ((DI)o).out;
  }
  
  public final void setBool(Object o, byte out) {
    ((DI)o).out = out;
  }
  
  public Acc_DI_out() {}
}
