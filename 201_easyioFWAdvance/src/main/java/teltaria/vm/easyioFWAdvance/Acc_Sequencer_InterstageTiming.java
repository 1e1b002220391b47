/*
 * Slot accessor that gets and sets the InterstageTiming byte flag on the object, which it casts to
 * Sequencer.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_InterstageTiming
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((Sequencer)obj).InterstageTiming;
  }
  
  public final void setBool(Object obj, byte value)
  {
    ((Sequencer)obj).InterstageTiming = value;
  }
}
