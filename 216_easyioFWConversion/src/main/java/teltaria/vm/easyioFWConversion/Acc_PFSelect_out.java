/*
 * Reads and writes the float field out of a PFSelect through getFloat and setFloat, casting the
 * passed object on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_out extends SlotAccessor
{
  public final  float getFloat(Object teltariaObj)            { return ((PFSelect)teltariaObj).out; }
  public final void  setFloat(Object teltariaObj, float v)    { ((PFSelect)teltariaObj).out = v; }
}
