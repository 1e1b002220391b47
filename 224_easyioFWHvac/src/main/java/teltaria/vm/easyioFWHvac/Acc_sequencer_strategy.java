/*
 * Exposes sequencer.strategy as an unsigned int: a stored byte -1 reads as 255, and setting 256
 * stores 0 because only the low eight bits survive.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_sequencer_strategy extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((sequencer)obj).strategy & 0xff; 
  }

  public final void setInt(Object obj, int val)
  {
    ((sequencer)obj).strategy = (byte)val;   
  }
}
