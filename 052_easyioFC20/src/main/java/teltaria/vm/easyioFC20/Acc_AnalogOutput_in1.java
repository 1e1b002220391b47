/*
 * Gets and sets the float field in1 on the target after casting it to AnalogOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in1 extends SlotAccessor 
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in1; }
  public final void setFloat(Object obj, float val) { ((AnalogOutput)obj).in1 = val; }
}
