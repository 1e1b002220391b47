/*
 * Gets and sets the int startsAt field of a DemuxI2B4 object, and the setter stores any value as
 * given.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DemuxI2B4_startsAt extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DemuxI2B4)obj).startsAt; }
  public final void setInt(Object obj, int val) { ((DemuxI2B4)obj).startsAt = val; }
}
