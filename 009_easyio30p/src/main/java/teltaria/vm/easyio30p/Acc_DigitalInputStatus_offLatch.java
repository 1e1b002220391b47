/*
 * Passes the byte offLatch of a DigitalInputStatus through unchanged in both directions, so any
 * byte value, not only 0 or 1, is kept.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInputStatus_offLatch extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((DigitalInputStatus)obj).offLatch; }
  public final void  setBool(Object obj, byte x) { ((DigitalInputStatus)obj).offLatch = x; }
}
