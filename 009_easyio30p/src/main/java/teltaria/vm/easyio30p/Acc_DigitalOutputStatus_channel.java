/*
 * Exposes the byte channel of a DigitalOutputStatus as an unsigned int from 0 to 255; writes keep
 * only the low eight bits.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutputStatus_channel extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DigitalOutputStatus)obj).channel & 0xff; }
  public final void  setInt(Object obj, int x) { ((DigitalOutputStatus)obj).channel = (byte)x; }
}
