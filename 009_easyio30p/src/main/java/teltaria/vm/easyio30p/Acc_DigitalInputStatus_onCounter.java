/*
 * Exposes the short onCounter as an unsigned int from 0 to 65535, so a stored value of -1 reads
 * back as 65535.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInputStatus_onCounter extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DigitalInputStatus)obj).onCounter & 0xffff; }
  public final void  setInt(Object obj, int x) { ((DigitalInputStatus)obj).onCounter = (short)x; }
}
