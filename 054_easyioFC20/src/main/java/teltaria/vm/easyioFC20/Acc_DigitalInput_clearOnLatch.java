/*
 * Reads and writes the clearOnLatch byte of a DigitalInput; the byte is passed through as is, with
 * no check.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_clearOnLatch extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).clearOnLatch; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).clearOnLatch = v; }
}
