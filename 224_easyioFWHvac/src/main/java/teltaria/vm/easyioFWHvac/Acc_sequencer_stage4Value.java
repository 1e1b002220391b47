/*
 * Reads and writes a sequencer's float field stage4Value; any argument that is not a sequencer
 * throws ClassCastException.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_sequencer_stage4Value extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((sequencer)obj).stage4Value; 
  }

  public final void setFloat(Object obj, float val)
  {
    ((sequencer)obj).stage4Value = val;   
  }
}
