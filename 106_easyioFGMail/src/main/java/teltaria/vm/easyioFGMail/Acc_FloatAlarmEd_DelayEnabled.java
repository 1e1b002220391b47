/*
 * Typed accessor that casts the passed Object to FloatAlarmEd and reads or writes its DelayEnabled
 * byte.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_DelayEnabled
  extends SlotAccessor
{
  public final byte getBool(Object paramObject)
  {
    return ((FloatAlarmEd)paramObject).DelayEnabled;
  }
  
  public final void setBool(Object paramObject, byte paramByte)
  {
    ((FloatAlarmEd)paramObject).DelayEnabled = paramByte;
  }
}
