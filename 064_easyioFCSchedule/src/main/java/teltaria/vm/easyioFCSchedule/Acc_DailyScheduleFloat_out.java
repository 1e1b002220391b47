/*
 * Reads and writes the out float of a DailyScheduleFloat; an object of any other type fails the
 * cast.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailyScheduleFloat_out extends SlotAccessor
{
  public float getFloat(Object obj) { return ((DailyScheduleFloat)obj).out; }
  public void setFloat(Object obj, float val) { ((DailyScheduleFloat)obj).out = val; }
}
