/*
 * Reads and writes the float field min of a MinMaxAvg through getFloat and setFloat, with no
 * conversion or range check on the value.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_min extends SlotAccessor
{
  public final  float getFloat(Object teltariaObj)            { return ((MinMaxAvg)teltariaObj).min; }
  public final void  setFloat(Object teltariaObj, float v)    { ((MinMaxAvg)teltariaObj).min = v; }
}
