/*
 * Slot accessor that reads and writes the float AI.offset of an object cast to AI.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_AI_offset
  extends SlotAccessor
{
  public final float getFloat(Object o) {
    return ((AI)o).offset;
  }
  
  public final void setFloat(Object o, float offset) {
    ((AI)o).offset = offset;
  }
  
  public Acc_AI_offset() {}
}
