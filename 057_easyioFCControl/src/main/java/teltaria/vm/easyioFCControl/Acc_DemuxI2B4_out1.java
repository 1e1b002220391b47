/*
 * Gets and sets the byte-valued out1 field of a DemuxI2B4 object through getBool and setBool.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_DemuxI2B4_out1 extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((DemuxI2B4)obj).out1; }
  public final void setBool(Object obj, byte val) { ((DemuxI2B4)obj).out1 = val; }
}
