/*
 * Reads and writes the float field in3 of a PFSelect through getFloat and setFloat, casting the
 * passed object on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_in3 extends SlotAccessor
{
  public final  float getFloat(Object teltariaObj)            { return ((PFSelect)teltariaObj).in3; }
  public final void  setFloat(Object teltariaObj, float v)    { ((PFSelect)teltariaObj).in3 = v; }
}
