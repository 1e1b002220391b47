/*
 * Reads and writes the float field scaleHigh of an AnalogOutput passed as a plain Object, with no
 * conversion or range check.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_scaleHigh extends SlotAccessor
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).scaleHigh; }
  public final void  setFloat(Object obj, float x) { ((AnalogOutput)obj).scaleHigh = x; }
}
