/*
 * Slot accessor that reads and writes the float InterStageOffDly field of the object, which it
 * casts to Sequencer.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_InterStageOffDly
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((Sequencer)obj).InterStageOffDly;
  }
  
  public final void setFloat(Object obj, float value)
  {
    ((Sequencer)obj).InterStageOffDly = value;
  }
}
