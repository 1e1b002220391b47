/*
 * Reads and writes the float out field of an AiPoint through SlotAccessor, casting the passed
 * object to AiPoint.
 */
package teltaria.vm.driver;

import teltaria.vm.SlotAccessor;

/**
  * Automatically generated accessor
  */
public final class Acc_AiPoint_out extends SlotAccessor
{
  public final float getFloat(Object self) { return ((AiPoint)self).out; }
  public final void setFloat(Object self, float val) { ((AiPoint)self).out = val; }
}
