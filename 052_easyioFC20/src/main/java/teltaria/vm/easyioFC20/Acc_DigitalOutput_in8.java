/*
 * Gets and sets the byte field in8 on the target after casting it to DigitalOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_in8 extends SlotAccessor 
{
  public final byte getBool(Object obj) { return ((DigitalOutput)obj).in8; }
  public final void setBool(Object obj, byte val) { ((DigitalOutput)obj).in8 = val; }
}
