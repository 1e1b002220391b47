/*
 * Gets and sets the byte field in14 directly on the target, which must be a DigitalOutput.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_in14 extends SlotAccessor 
{
  public final byte getBool(Object obj) { return ((DigitalOutput)obj).in14; }
  public final void setBool(Object obj, byte val) { ((DigitalOutput)obj).in14 = val; }
}
