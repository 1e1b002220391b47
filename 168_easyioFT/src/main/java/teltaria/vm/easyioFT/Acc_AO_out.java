/*
 * Slot accessor that reads and writes AO.out, the clamped copy of in that writeAO reports.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_AO_out
  extends SlotAccessor
{
  public final float getFloat(Object o) {
    return ((AO)o).out;
  }
  
  public final void setFloat(Object o, float out) {
    ((AO)o).out = out;
  }
  
  public Acc_AO_out() {}
}
