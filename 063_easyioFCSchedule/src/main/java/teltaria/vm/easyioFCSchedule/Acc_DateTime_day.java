/*
 * Reads and writes a DateTime's day as a float; a non-DateTime self throws ClassCastException.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTime_day extends SlotAccessor
{
  public final float getFloat(Object self) { return ((DateTime)self).day; }

  public final void setFloat(Object self, float val) { ((DateTime)self).day = val; }
}
