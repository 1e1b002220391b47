/*
 * Reads and writes the float field in2 of an AnalogOutput passed as a plain Object, with no
 * conversion.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in2 extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in2; }
  public final void  setFloat(Object obj, float x) { ((AnalogOutput)obj).in2 = x; }
}
