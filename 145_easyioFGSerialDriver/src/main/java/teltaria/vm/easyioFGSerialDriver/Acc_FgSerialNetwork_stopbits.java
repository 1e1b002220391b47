/*
 * Exposes the byte stopbits field as an int: reads mask with 0xFF so values come back as 0 to 255,
 * and writes keep only the low 8 bits, so writing 256 reads back 0.
 */
package teltaria.vm.easyioFGSerialDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FgSerialNetwork_stopbits extends SlotAccessor
{
  public final int getInt(Object o) { return ((int)((FgSerialNetwork)o).stopbits) & 0xFF; }
  public final void setInt(Object o, int v) { ((FgSerialNetwork)o).stopbits = (byte)v; }
}
