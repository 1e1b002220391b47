/*
 * Gets and sets the setPoint float of a singleLoop for the slot system, casting the passed object
 * each call.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.setPoint
 */
public final class Acc_singleLoop_setPoint extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((singleLoop)obj).setPoint;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((singleLoop)obj).setPoint = val;
  }
}
