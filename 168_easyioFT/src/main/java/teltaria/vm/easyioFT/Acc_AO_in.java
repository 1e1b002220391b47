/*
 * Slot accessor that reads and writes AO.in, the float value that writeAO sends.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_AO_in
  extends SlotAccessor
{
  public final float getFloat(Object o) {
    return ((AO)o).in;
  }
  
  public final void setFloat(Object o, float in) {
    ((AO)o).in = in;
  }
  
  public Acc_AO_in() {}
}
