/*
 * Reads and writes the float fallBackOut field of a NumericSchedule passed in as a plain Object,
 * casting it on each call.
 */
package teltaria.vm.easyioSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericSchedule_fallBackOut extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((NumericSchedule)obj).fallBackOut;
  }

  public final void setFloat(Object obj, float v)
  {
    ((NumericSchedule)obj).fallBackOut = v;
  }
}
