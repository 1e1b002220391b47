/*
 * Gets and sets the processValue float of a singleLoop for the slot system, casting the passed
 * object each call.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.processValue
 */
public final class Acc_singleLoop_processValue extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((singleLoop)obj).processValue;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((singleLoop)obj).processValue = val;
  }
}
