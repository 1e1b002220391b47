/*
 * Exposes the short offCounter as an unsigned int from 0 to 65535, so a stored value of -1 reads
 * back as 65535.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInputStatus_offCounter extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DigitalInputStatus)obj).offCounter & 0xffff; }
  public final void  setInt(Object obj, int x) { ((DigitalInputStatus)obj).offCounter = (short)x; }
}
