/*
 * Gets and sets the out float of a singleLoop for the slot system, casting the passed object each
 * call.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.out
 */
public final class Acc_singleLoop_out extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((singleLoop)obj).out;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((singleLoop)obj).out = val;
  }
}
