/*
 * Gets and sets the out byte of a DigitalInput through the bool accessor pair.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_out extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).out; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).out = v; }
}
