/*
 * Reads and writes the def float of a DailyScheduleFloat that is passed in as a plain Object.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DailyScheduleFloat_def extends SlotAccessor
{
  public float getFloat(Object obj) { return ((DailyScheduleFloat)obj).def; }
  public void setFloat(Object obj, float val) { ((DailyScheduleFloat)obj).def = val; }
}
