/*
 * Forwards an int argument unchanged to setTime on the given RTC object.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_RTC_setTime extends SlotAccessor
{
  public final void invokeInt(Object obj, int val) { ((RTC)obj).setTime(val); }
}
