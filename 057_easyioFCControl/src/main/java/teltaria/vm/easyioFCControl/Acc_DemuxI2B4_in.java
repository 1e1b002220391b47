/*
 * Gets and sets the int field in of a DemuxI2B4 object through the int slot calls.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DemuxI2B4_in extends SlotAccessor
{
  public final int getInt(Object obj) { return ((DemuxI2B4)obj).in; }
  public final void setInt(Object obj, int val) { ((DemuxI2B4)obj).in = val; }
}
