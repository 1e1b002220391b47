/*
 * Reads and writes the float field in4 of an AnalogOutput passed as a plain Object, with no
 * conversion.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in4 extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in4; }
  public final void  setFloat(Object obj, float x) { ((AnalogOutput)obj).in4 = x; }
}
