/*
 * Reads and writes the clearOffLatch byte of a DigitalInput; the byte is passed through as is,
 * with no check.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_clearOffLatch extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).clearOffLatch; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).clearOffLatch = v; }
}
