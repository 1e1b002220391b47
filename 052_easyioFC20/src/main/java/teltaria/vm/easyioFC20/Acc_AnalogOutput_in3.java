/*
 * Gets and sets the float field in3 on the target after casting it to AnalogOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in3 extends SlotAccessor 
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in3; }
  public final void setFloat(Object obj, float val) { ((AnalogOutput)obj).in3 = val; }
}
