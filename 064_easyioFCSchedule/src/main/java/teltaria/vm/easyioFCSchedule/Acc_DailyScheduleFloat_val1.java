/*
 * Gets and sets the val1 float of a DailyScheduleFloat by casting the untyped object it is given.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailyScheduleFloat_val1 extends SlotAccessor
{
  public float getFloat(Object obj) { return ((DailyScheduleFloat)obj).val1; }
  public void setFloat(Object obj, float val) { ((DailyScheduleFloat)obj).val1 = val; }
}
