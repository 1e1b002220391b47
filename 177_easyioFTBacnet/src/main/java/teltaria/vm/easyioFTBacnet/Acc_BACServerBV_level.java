/*
 * Gets and sets the float level field of a BACServerBV; passing any other object type makes the
 * cast throw ClassCastException.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerBV_level extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((BACServerBV) obj).level;
  }

  public final void setFloat(Object obj, float val)
  {
    ((BACServerBV) obj).level = val;
  }
}
