/*
 * Gets and sets the alarmReset byte of a UniversalInput through the accessor's bool get and set
 * pair.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_alarmReset extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((UniversalInput)obj).alarmReset; }
  public final void setBool(Object obj, byte v) { ((UniversalInput)obj).alarmReset = v; }
}
