/*
 * Slot accessor that reads and writes a Sequencer's int OperatingState field through a cast of the
 * object.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_OperatingState
  extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((Sequencer)obj).OperatingState;
  }
  
  public final void setInt(Object obj, int value)
  {
    ((Sequencer)obj).OperatingState = value;
  }
}
