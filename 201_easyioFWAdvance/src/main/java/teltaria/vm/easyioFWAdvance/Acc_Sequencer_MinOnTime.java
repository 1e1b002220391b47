/*
 * Slot accessor that reads and writes a Sequencer's float MinOnTime field through a cast of the
 * object.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_MinOnTime
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((Sequencer)obj).MinOnTime;
  }
  
  public final void setFloat(Object obj, float value)
  {
    ((Sequencer)obj).MinOnTime = value;
  }
}
