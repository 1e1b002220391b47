/*
 * Reads and writes the int field count of a MinMaxAvg through getInt and setInt, with no
 * conversion or range check on the value.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_MinMaxAvg_count extends SlotAccessor
{
  public final  int getInt(Object teltariaObj)            { return ((MinMaxAvg)teltariaObj).count; }
  public final void  setInt(Object teltariaObj, int v)    { ((MinMaxAvg)teltariaObj).count = v; }
}
