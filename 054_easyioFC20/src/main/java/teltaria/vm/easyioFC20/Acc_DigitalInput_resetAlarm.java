/*
 * Gets and sets the resetAlarm byte of a DigitalInput; the value is stored exactly as given.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_resetAlarm extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).resetAlarm; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).resetAlarm = v; }
}
