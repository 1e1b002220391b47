/*
 * Typed accessor that casts the passed Object to FloatAlarmEd and reads or writes its input float.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_in
  extends SlotAccessor
{
  public final float getFloat(Object paramObject)
  {
    return ((FloatAlarmEd)paramObject).in;
  }
  
  public final void setFloat(Object paramObject, float paramFloat)
  {
    ((FloatAlarmEd)paramObject).in = paramFloat;
  }
}
