/*
 * Reads and writes OneShot.pulseWidth as a float; setFloat accepts any value, including zero or
 * negative.
 */
package teltaria.vm.control;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_pulseWidth extends SlotAccessor
{
  public final float getFloat(Object o) { return ((OneShot)o).pulseWidth; }
  public final void setFloat(Object o, float v) { ((OneShot)o).pulseWidth = v; }
}
