/*
 * Reads and writes the float field fallback of an AnalogOutput directly, with no method in
 * between.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_fallback extends SlotAccessor 
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).fallback; }
  public final void setFloat(Object obj, float val) { ((AnalogOutput)obj).fallback = val; }
}
