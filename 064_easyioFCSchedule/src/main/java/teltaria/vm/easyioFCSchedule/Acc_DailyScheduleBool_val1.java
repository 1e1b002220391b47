/*
 * Gets and sets the val1 byte of a DailyScheduleBool by casting the untyped object it is given.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailyScheduleBool_val1 extends SlotAccessor
{
  public byte getBool(Object obj) { return ((DailyScheduleBool)obj).val1; }
  public void setBool(Object obj, byte val) { ((DailyScheduleBool)obj).val1 = val; }
}
