/*
 * Exposes the byte channel of a DigitalInput as an unsigned int from 0 to 255; writes keep only
 * the low eight bits.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_channel extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DigitalInput)obj).channel & 0xff; }
  public final void  setInt(Object obj, int x) { ((DigitalInput)obj).channel = (byte)x; }
}
