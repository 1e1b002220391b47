/*
 * Typed accessor that casts the passed Object to FloatAlarmEd and reads or writes its
 * useAlarmTextAsSubject byte.
 */
package teltaria.vm.easyioFGMail;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatAlarmEd_useAlarmTextAsSubject
  extends SlotAccessor
{
  public final byte getBool(Object paramObject)
  {
    return ((FloatAlarmEd)paramObject).useAlarmTextAsSubject;
  }
  
  public final void setBool(Object paramObject, byte paramByte)
  {
    ((FloatAlarmEd)paramObject).useAlarmTextAsSubject = paramByte;
  }
}
