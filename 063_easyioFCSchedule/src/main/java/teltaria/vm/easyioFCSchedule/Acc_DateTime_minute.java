/*
 * Reads and writes a DateTime's minute as a float; a non-DateTime self throws ClassCastException.
 */
package teltaria.vm.easyioFCSchedule;

import teltaria.vm.SlotAccessor;

public final class Acc_DateTime_minute extends SlotAccessor
{
  public final float getFloat(Object self) { return ((DateTime)self).minute; }

  public final void setFloat(Object self, float val) { ((DateTime)self).minute = val; }
}
