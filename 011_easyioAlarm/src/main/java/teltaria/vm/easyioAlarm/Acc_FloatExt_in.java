/*
 * Gets and sets FloatExt.in as a float; a target of any other type fails the cast.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatExt_in
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatExt)obj).in;
  }

  public final void setFloat(Object obj, float value)
  {
    ((FloatExt)obj).in = value;
  }
}
