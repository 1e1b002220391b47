/*
 * Reads and writes the float field in of a NumericDelay through getFloat and setFloat, and throws
 * ClassCastException if the object is of another type.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_NumericDelay_in extends SlotAccessor
{
  public final  float getFloat(Object teltariaObj)            { return ((NumericDelay)teltariaObj).in; }
  public final void  setFloat(Object teltariaObj, float v)    { ((NumericDelay)teltariaObj).in = v; }
}
