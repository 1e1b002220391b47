/*
 * Reads and writes a sequencer's byte field stage4State by casting the untyped object argument to
 * sequencer.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_sequencer_stage4State extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((sequencer)obj).stage4State; 
  }

  public final void setBool(Object obj, byte val)
  {
    ((sequencer)obj).stage4State = val;   
  }
}
