/*
 * Slot accessor that reads and writes a Sequencer's InstantShutdown flag as a byte, casting the
 * passed object to Sequencer.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_InstantShutdown
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((Sequencer)obj).InstantShutdown;
  }
  
  public final void setBool(Object obj, byte value)
  {
    ((Sequencer)obj).InstantShutdown = value;
  }
}
