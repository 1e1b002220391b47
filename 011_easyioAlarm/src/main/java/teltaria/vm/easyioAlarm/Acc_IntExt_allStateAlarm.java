/*
 * Gets and sets IntExt.allStateAlarm, a bool held as a byte, through the getBool and setBool pair.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_IntExt_allStateAlarm
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((IntExt)obj).allStateAlarm;
  }

  public final void setBool(Object obj, byte value)
  {
    ((IntExt)obj).allStateAlarm = value;
  }
}
