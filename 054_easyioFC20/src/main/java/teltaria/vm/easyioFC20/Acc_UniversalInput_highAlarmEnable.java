/*
 * Gets and sets the highAlarmEnable byte of a UniversalInput; casting obj throws
 * ClassCastException for other types.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_highAlarmEnable extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((UniversalInput)obj).highAlarmEnable; }
  public final void setBool(Object obj, byte v) { ((UniversalInput)obj).highAlarmEnable = v; }
}
