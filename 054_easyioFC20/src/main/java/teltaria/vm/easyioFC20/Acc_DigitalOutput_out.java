/*
 * Gets and sets the out byte of a DigitalOutput; a non-DigitalOutput argument fails the cast.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_out extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalOutput)obj).out; }
  public final void setBool(Object obj, byte v) { ((DigitalOutput)obj).out = v; }
}
