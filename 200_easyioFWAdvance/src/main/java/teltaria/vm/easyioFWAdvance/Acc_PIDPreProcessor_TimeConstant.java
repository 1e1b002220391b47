/*
 * Reads and writes the float TimeConstant field of a PIDPreProcessor, which is passed as a plain
 * Object and cast.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PIDPreProcessor_TimeConstant extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((PIDPreProcessor)obj).TimeConstant;
  }

  public final void setFloat(Object obj, float val)
  {
    ((PIDPreProcessor)obj).TimeConstant = val;
  }
}
