/*
 * Reads and writes a DateTime's year as a float; a non-DateTime self throws ClassCastException.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTime_year extends SlotAccessor
{
  public final float getFloat(Object self) { return ((DateTime)self).year; }

  public final void setFloat(Object self, float val) { ((DateTime)self).year = val; }
}
