/*
 * Reads and writes a DateTime's weekDay as a float; a non-DateTime self throws ClassCastException.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTime_weekDay extends SlotAccessor
{
  public final float getFloat(Object self) { return ((DateTime)self).weekDay; }

  public final void setFloat(Object self, float val) { ((DateTime)self).weekDay = val; }
}
