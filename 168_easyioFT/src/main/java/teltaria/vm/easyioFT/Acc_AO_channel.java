/*
 * Slot accessor that reads and writes the int AO.channel of an object cast to AO.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_AO_channel
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((AO)o).channel;
  }
  
  public final void setInt(Object o, int channel) {
    ((AO)o).channel = channel;
  }
  
  public Acc_AO_channel() {}
}
