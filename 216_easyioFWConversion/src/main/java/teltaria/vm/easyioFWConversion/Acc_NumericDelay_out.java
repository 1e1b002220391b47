/*
 * Reads and writes the float field out of a NumericDelay through getFloat and setFloat, and throws
 * ClassCastException if the object is of another type.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericDelay_out extends SlotAccessor
{
  public final  float getFloat(Object teltariaObj)            { return ((NumericDelay)teltariaObj).out; }
  public final void  setFloat(Object teltariaObj, float v)    { ((NumericDelay)teltariaObj).out = v; }
}
