/*
 * Gets and sets the onLatch byte of a DigitalInput; a non-DigitalInput argument fails the cast.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_onLatch extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).onLatch; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).onLatch = v; }
}
