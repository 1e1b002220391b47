/*
 * Reads and writes the float field in8 of a MinMaxAvg through getFloat and setFloat, with no
 * conversion or range check on the value.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_in8 extends SlotAccessor
{
  public final  float getFloat(Object teltariaObj)            { return ((MinMaxAvg)teltariaObj).in8; }
  public final void  setFloat(Object teltariaObj, float v)    { ((MinMaxAvg)teltariaObj).in8 = v; }
}
