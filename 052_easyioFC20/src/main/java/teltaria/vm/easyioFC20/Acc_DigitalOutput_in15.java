/*
 * Gets and sets the byte field in15 directly on the target, which must be a DigitalOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_in15 extends SlotAccessor 
{
  public final byte getBool(Object obj) { return ((DigitalOutput)obj).in15; }
  public final void setBool(Object obj, byte val) { ((DigitalOutput)obj).in15 = val; }
}
