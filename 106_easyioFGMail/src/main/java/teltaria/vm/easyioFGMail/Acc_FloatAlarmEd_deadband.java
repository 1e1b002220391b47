/*
 * Typed accessor that casts the passed Object to FloatAlarmEd and reads or writes its deadband
 * float.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_deadband
  extends SlotAccessor
{
  public final float getFloat(Object paramObject)
  {
    return ((FloatAlarmEd)paramObject).deadband;
  }
  
  public final void setFloat(Object paramObject, float paramFloat)
  {
    ((FloatAlarmEd)paramObject).deadband = paramFloat;
  }
}
