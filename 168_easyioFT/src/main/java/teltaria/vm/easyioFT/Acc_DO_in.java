/*
 * Slot accessor that reads and writes DO.in, the byte boolean that writeDO sends.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_DO_in
  extends SlotAccessor
{
  public final byte getBool(Object o) {
    return ((DO)o).in;
  }
  
  public final void setBool(Object o, byte in) {
    ((DO)o).in = in;
  }
  
  public Acc_DO_in() {}
}
