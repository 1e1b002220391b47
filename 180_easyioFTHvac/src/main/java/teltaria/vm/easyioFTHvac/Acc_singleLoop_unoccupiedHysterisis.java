/*
 * Gets and sets the unoccupiedHysterisis float of a singleLoop for the slot system, casting the
 * passed object on each call.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.unoccupiedHysterisis
 */
public final class Acc_singleLoop_unoccupiedHysterisis extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((singleLoop)obj).unoccupiedHysterisis;
  }
  
  public final void setFloat(Object obj, float val)
  {
    ((singleLoop)obj).unoccupiedHysterisis = val;
  }
}
