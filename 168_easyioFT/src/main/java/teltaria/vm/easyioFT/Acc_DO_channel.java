/*
 * Slot accessor that reads and writes the int DO.channel of an object cast to DO.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_DO_channel
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((DO)o).channel;
  }
  
  public final void setInt(Object o, int channel) {
    ((DO)o).channel = channel;
  }
  
  public Acc_DO_channel() {}
}
