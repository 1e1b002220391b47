/*
 * Slot accessor that reads and writes the float InterStageOnDly field of the object, which it
 * casts to Sequencer.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_InterStageOnDly
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((Sequencer)obj).InterStageOnDly;
  }
  
  public final void setFloat(Object obj, float value)
  {
    ((Sequencer)obj).InterStageOnDly = value;
  }
}
