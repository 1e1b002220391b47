/*
 * Slot accessor that reads and writes DI.pulseOut, the raw pulse count plus the accumulated
 * rollovers.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_DI_pulseOut
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((DI)o).pulseOut;
  }
  
  public final void setInt(Object o, int pulseOut) {
    ((DI)o).pulseOut = pulseOut;
  }
  
  public Acc_DI_pulseOut() {}
}
