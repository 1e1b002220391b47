/*
 * Reads and writes the float level field of a BACServerAV that is passed in as a plain Object,
 * casting it on each call.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACServerAV_level extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((BACServerAV) obj).level;
  }

  public final void setFloat(Object obj, float val)
  {
    ((BACServerAV) obj).level = val;
  }
}
