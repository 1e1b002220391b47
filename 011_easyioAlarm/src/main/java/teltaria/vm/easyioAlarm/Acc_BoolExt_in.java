/*
 * Reads and writes BoolExt.in as a byte, where BoolExt.checkAlarm treats 2 as the null bool.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolExt_in
  extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BoolExt)obj).in;
  }

  public final void setBool(Object obj, byte value)
  {
    ((BoolExt)obj).in = value;
  }
}
