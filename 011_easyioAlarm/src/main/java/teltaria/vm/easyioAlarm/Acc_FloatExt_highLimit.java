/*
 * Gets and sets the float highLimit field of a FloatExt by casting the untyped target object.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatExt_highLimit
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatExt)obj).highLimit;
  }

  public final void setFloat(Object obj, float value)
  {
    ((FloatExt)obj).highLimit = value;
  }
}
