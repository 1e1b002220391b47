/*
 * Reads and writes the float field out of an AnalogOutput passed as a plain Object, with no
 * conversion.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_out extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).out; }
  public final void  setFloat(Object obj, float x) { ((AnalogOutput)obj).out = x; }
}
