/*
 * Gets and sets the unoccupiedCoolSetPoint float of a singleLoop for the slot system, casting the
 * passed object on each call.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.unoccupiedCoolSetPoint
 */
public final class Acc_singleLoop_unoccupiedCoolSetPoint extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((singleLoop)obj).unoccupiedCoolSetPoint;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((singleLoop)obj).unoccupiedCoolSetPoint = val;
  }
}
