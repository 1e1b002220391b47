/*
 * Gets and sets FloatExt.enableLow, a bool held as a byte, through the getBool and setBool pair.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatExt_enableLow
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((FloatExt)obj).enableLow;
  }

  public final void setBool(Object obj, byte value)
  {
    ((FloatExt)obj).enableLow = value;
  }
}
