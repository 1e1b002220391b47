/*
 * Gets and sets the float field in8 on the target after casting it to AnalogOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogOutput_in8 extends SlotAccessor 
{
  public final float getFloat(Object obj) { return ((AnalogOutput)obj).in8; }
  public final void setFloat(Object obj, float val) { ((AnalogOutput)obj).in8 = val; }
}
