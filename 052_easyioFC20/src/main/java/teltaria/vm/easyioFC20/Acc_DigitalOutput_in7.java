/*
 * Gets and sets the byte field in7 on the target after casting it to DigitalOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_in7 extends SlotAccessor 
{
  public final byte getBool(Object obj) { return ((DigitalOutput)obj).in7; }
  public final void setBool(Object obj, byte val) { ((DigitalOutput)obj).in7 = val; }
}
