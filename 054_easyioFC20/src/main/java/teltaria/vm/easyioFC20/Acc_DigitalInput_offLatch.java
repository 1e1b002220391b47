/*
 * Gets and sets the offLatch byte of a DigitalInput; a non-DigitalInput argument fails the cast.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_offLatch extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).offLatch; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).offLatch = v; }
}
