/*
 * Reads and writes the SingleLoop differential float as a plain field, with no validation on
 * write.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_differential extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((SingleLoop)obj).differential; }
  public final void setFloat(Object obj, float val) { ((SingleLoop)obj).differential = val; }
}
