/*
 * Exposes a ConstInt's channel byte as an int. A write of 300 keeps the low byte, so it reads back
 * as 44.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstInt_channel extends SlotAccessor
{
  public final int getInt(Object o) { return ((ConstInt)o).channel & 0xff; }

  public final void setInt(Object o, int v) { ((ConstInt)o).channel = (byte)v; } 

}
