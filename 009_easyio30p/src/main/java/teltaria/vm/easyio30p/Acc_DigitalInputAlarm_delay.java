/*
 * Exposes the short delay as an unsigned int from 0 to 65535, so writing 70000 stores and reads
 * back 4464, and writing -1 reads back 65535.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInputAlarm_delay extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DigitalInputAlarm)obj).delay & 0xffff; }
  public final void  setInt(Object obj, int x) { ((DigitalInputAlarm)obj).delay = (short)x; }
}
