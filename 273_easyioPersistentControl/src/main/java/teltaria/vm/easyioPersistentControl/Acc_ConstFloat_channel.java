/*
 * Exposes a ConstFloat's channel byte as an int. Reads mask it to 0–255, so a stored -1 reads as
 * 255.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstFloat_channel extends SlotAccessor
{
  public final int getInt(Object o) { return ((ConstFloat)o).channel & 0xff; }

  public final void setInt(Object o, int v) { ((ConstFloat)o).channel = (byte)v; } 

}
