/*
 * Slot accessor that reads and writes the int DI.channel of an object cast to DI.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_DI_channel
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((DI)o).channel;
  }
  
  public final void setInt(Object o, int channel) {
    ((DI)o).channel = channel;
  }
  
  public Acc_DI_channel() {}
}
