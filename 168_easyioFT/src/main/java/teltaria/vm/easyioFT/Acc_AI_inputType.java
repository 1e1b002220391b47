/*
 * Slot accessor that gets and sets AI.inputType; the object passed in must be an AI.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_AI_inputType
  extends SlotAccessor
{
  public final int getInt(Object o) {
    return ((AI)o).inputType;
  }
  
  public final void setInt(Object o, int inputType) {
    ((AI)o).inputType = inputType;
  }
  
  public Acc_AI_inputType() {}
}
