/*
 * Exposes a ConstBool's channel byte as an int. Reads mask it to 0–255, and writes keep only the
 * low eight bits.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstBool_channel extends SlotAccessor
{
  public final int getInt(Object o) { return ((ConstBool)o).channel & 0xff; }

  public final void setInt(Object o, int v) { ((ConstBool)o).channel = (byte)v; } 

}
