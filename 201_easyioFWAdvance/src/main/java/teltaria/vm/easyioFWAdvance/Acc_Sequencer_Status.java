/*
 * Slot accessor that reads and writes a Sequencer's int Status field through a cast.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_Status
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((Sequencer)obj).Status;
  }
  
  public final void setInt(Object obj, int value)
  {
    ((Sequencer)obj).Status = value;
  }
}
