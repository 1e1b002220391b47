/*
 * Reads and writes the float field sum of a MinMaxAvg through getFloat and setFloat, with no
 * conversion or range check on the value.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_sum extends SlotAccessor
{
  public final  float getFloat(Object teltariaObj)            { return ((MinMaxAvg)teltariaObj).sum; }
  public final void  setFloat(Object teltariaObj, float v)    { ((MinMaxAvg)teltariaObj).sum = v; }
}
