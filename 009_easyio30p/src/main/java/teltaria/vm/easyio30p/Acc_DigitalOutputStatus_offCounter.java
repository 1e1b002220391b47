/*
 * Exposes the short offCounter as an unsigned int from 0 to 65535, so writing 70000 stores and
 * reads back 4464.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutputStatus_offCounter extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DigitalOutputStatus)obj).offCounter & 0xffff; }
  public final void  setInt(Object obj, int x) { ((DigitalOutputStatus)obj).offCounter = (short)x; }
}
