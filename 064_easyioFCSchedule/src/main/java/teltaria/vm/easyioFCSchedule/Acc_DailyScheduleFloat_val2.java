/*
 * Gets and sets the val2 float of a DailyScheduleFloat by casting the untyped object it is given.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailyScheduleFloat_val2 extends SlotAccessor
{
  public float getFloat(Object obj) { return ((DailyScheduleFloat)obj).val2; }
  public void setFloat(Object obj, float val) { ((DailyScheduleFloat)obj).val2 = val; }
}
