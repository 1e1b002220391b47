/*
 * Reads and writes the float field in4 of a PFSelect through getFloat and setFloat, casting the
 * passed object on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_in4 extends SlotAccessor
{
  public final  float getFloat(Object teltariaObj)            { return ((PFSelect)teltariaObj).in4; }
  public final void  setFloat(Object teltariaObj, float v)    { ((PFSelect)teltariaObj).in4 = v; }
}
