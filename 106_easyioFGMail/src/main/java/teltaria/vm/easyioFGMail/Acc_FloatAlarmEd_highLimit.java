/*
 * Typed accessor that casts the passed Object to FloatAlarmEd and reads or writes its highLimit
 * float.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_highLimit
  extends SlotAccessor
{
  public final float getFloat(Object paramObject)
  {
    return ((FloatAlarmEd)paramObject).highLimit;
  }
  
  public final void setFloat(Object paramObject, float paramFloat)
  {
    ((FloatAlarmEd)paramObject).highLimit = paramFloat;
  }
}
