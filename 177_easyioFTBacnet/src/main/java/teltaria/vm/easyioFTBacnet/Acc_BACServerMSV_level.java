/*
 * Gets and sets the float level field of a BACServerMSV, casting the Object argument to that class
 * on every call.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerMSV_level extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((BACServerMSV) obj).level;
  }

  public final void setFloat(Object obj, float val)
  {
    ((BACServerMSV) obj).level = val;
  }
}
