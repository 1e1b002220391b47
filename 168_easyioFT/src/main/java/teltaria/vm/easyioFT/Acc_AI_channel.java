/*
 * Slot accessor that gets and sets AI.channel on an object cast to AI.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_AI_channel
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((AI)o).channel;
  }
  
  public final void setInt(Object o, int channel) {
    ((AI)o).channel = channel;
  }
  
  public Acc_AI_channel() {}
}
