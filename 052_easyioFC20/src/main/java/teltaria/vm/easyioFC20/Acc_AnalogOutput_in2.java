/*
 * Gets and sets the float field in2 on the target after casting it to AnalogOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in2 extends SlotAccessor 
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in2; }
  public final void setFloat(Object obj, float val) { ((AnalogOutput)obj).in2 = val; }
}
