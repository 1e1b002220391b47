/*
 * Reads and writes the float field in6 of an AnalogOutput passed as a plain Object, with no
 * conversion.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in6 extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in6; }
  public final void  setFloat(Object obj, float x) { ((AnalogOutput)obj).in6 = x; }
}
