/*
 * Slot accessor that reads and writes the int NumberOfDevices field of the object, which it casts
 * to Sequencer.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_NumberOfDevices
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((Sequencer)obj).NumberOfDevices;
  }
  
  public final void setInt(Object obj, int value)
  {
    ((Sequencer)obj).NumberOfDevices = value;
  }
}
