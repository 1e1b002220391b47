/*
 * Reads and writes the byte onDisable field of a PID as an int. Reads mask with 0xff, so -1
 * returns 255, and a write of 300 keeps the low 8 bits and stores 44.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_onDisable
public final class Acc_PID_onDisable
  extends SlotAccessor
{

  public final int getInt(Object o)
  {
    return ((PID)o).onDisable & 0xff;
  }

  public final void setInt(Object o, int v)
  {
    ((PID)o).onDisable = (byte)v;
  }

}
