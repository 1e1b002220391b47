/*
 * Gets and sets the throttlingRange float of a singleLoop for the slot system, casting the passed
 * object on each call.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.throttlingRange
 */
public final class Acc_singleLoop_throttlingRange extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((singleLoop)obj).throttlingRange;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((singleLoop)obj).throttlingRange = val;
  }
}
