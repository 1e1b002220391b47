/*
 * Reads and writes the float field raw of an AnalogOutput passed as a plain Object, with no
 * conversion.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_raw extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).raw; }
  public final void  setFloat(Object obj, float x) { ((AnalogOutput)obj).raw = x; }
}
