/*
 * Typed accessor that casts the passed Object to FloatAlarm and reads or writes its AlarmActive
 * byte.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarm_AlarmActive
  extends SlotAccessor
{
  public final byte getBool(Object paramObject)
  {
    return ((FloatAlarm)paramObject).AlarmActive;
  }
  
  public final void setBool(Object paramObject, byte paramByte)
  {
    ((FloatAlarm)paramObject).AlarmActive = paramByte;
  }
}
