/*
 * Reads and writes a DateTime's hour as a float; a non-DateTime self throws ClassCastException.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTime_hour extends SlotAccessor
{
  public final float getFloat(Object self) { return ((DateTime)self).hour; }

  public final void setFloat(Object self, float val) { ((DateTime)self).hour = val; }
}
