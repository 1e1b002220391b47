/*
 * Slot accessor that reads and writes the float AI.out of an object cast to AI.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_AI_out
  extends SlotAccessor
{
  public final float getFloat(Object o) {
    return ((AI)o).out;
  }
  
  public final void setFloat(Object o, float out) {
    ((AI)o).out = out;
  }
  
  public Acc_AI_out() {}
}
