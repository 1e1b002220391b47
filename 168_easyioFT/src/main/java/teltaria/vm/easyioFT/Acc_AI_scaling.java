/*
 * Slot accessor that reads and writes AI.scaling, the multiplier readAI applies to each raw
 * sample.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_AI_scaling
  extends SlotAccessor
{
  public final float getFloat(Object o) {
    return ((AI)o).scaling;
  }
  
  public final void setFloat(Object o, float scaling) {
    ((AI)o).scaling = scaling;
  }
  
  public Acc_AI_scaling() {}
}
