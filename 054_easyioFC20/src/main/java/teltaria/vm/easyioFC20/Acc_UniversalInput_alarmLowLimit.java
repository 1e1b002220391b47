/*
 * Reads and writes the float alarmLowLimit of a UniversalInput unchanged, with no range check on
 * the value.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_UniversalInput_alarmLowLimit extends SlotAccessor
{
  public final float getFloat(Object obj)         { return ((UniversalInput)obj).alarmLowLimit; }
  public final void setFloat(Object obj, float v) { ((UniversalInput)obj).alarmLowLimit = v; }
}
