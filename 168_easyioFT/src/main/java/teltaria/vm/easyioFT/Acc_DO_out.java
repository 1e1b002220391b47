/*
 * Slot accessor that reads and writes DO.out, the state that readDO reads back each cycle.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_DO_out
  extends SlotAccessor
{
  public final byte getBool(Object o) {
    return ((DO)o).out;
  }
  
  public final void setBool(Object o, byte out) {
    ((DO)o).out = out;
  }
  
  public Acc_DO_out() {}
}
