/*
 * Gets and sets the alarmType byte of a UniversalInput; the value is stored exactly as given.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_alarmType extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((UniversalInput)obj).alarmType; }
  public final void setBool(Object obj, byte v) { ((UniversalInput)obj).alarmType = v; }
}
