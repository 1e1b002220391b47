/*
 * Reads and writes the float field in16 of an AnalogOutput passed as a plain Object, with no
 * conversion.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in16 extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in16; }
  public final void  setFloat(Object obj, float x) { ((AnalogOutput)obj).in16 = x; }
}
