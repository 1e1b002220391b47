/*
 * Slot accessor that reads and writes a Sequencer's SystemEnable byte flag through a cast of the
 * object.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_Sequencer_SystemEnable
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((Sequencer)obj).SystemEnable;
  }
  
  public final void setBool(Object obj, byte value)
  {
    ((Sequencer)obj).SystemEnable = value;
  }
}
