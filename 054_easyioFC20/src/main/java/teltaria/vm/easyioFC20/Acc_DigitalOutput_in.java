/*
 * Gets and sets the in byte of a DigitalOutput through the bool accessor pair.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_in extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalOutput)obj).in; }
  public final void setBool(Object obj, byte v) { ((DigitalOutput)obj).in = v; }
}
