/*
 * Gets and sets FloatCovExt.in as a float; a target of any other type fails the cast.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCovExt_in
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCovExt)obj).in;
  }

  public final void setFloat(Object obj, float value)
  {
    ((FloatCovExt)obj).in = value;
  }
}
