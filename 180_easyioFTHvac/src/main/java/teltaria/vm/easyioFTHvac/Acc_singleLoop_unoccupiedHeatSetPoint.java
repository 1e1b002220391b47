/*
 * Gets and sets the unoccupiedHeatSetPoint float of a singleLoop for the slot system, casting the
 * passed object on each call.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.unoccupiedHeatSetPoint
 */
public final class Acc_singleLoop_unoccupiedHeatSetPoint extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((singleLoop)obj).unoccupiedHeatSetPoint;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((singleLoop)obj).unoccupiedHeatSetPoint = val;
  }
}
