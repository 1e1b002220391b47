/*
 * Slot accessor that reads and writes a Sequencer's RotateNow byte flag through a cast of the
 * object.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_RotateNow
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((Sequencer)obj).RotateNow;
  }
  
  public final void setBool(Object obj, byte value)
  {
    ((Sequencer)obj).RotateNow = value;
  }
}
