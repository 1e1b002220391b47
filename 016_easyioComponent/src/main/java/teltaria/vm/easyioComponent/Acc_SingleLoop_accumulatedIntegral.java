/*
 * Reads and writes the SingleLoop accumulatedIntegral float directly, with no range check,
 * rounding or conversion of any kind.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_accumulatedIntegral extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SingleLoop)obj).accumulatedIntegral; }
  public final void setFloat(Object obj, float val) { ((SingleLoop)obj).accumulatedIntegral = val; }
}
