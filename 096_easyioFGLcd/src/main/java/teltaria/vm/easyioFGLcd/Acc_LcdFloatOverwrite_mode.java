package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Maps an int slot onto the byte mode field of an LcdFloatOverwrite, so only the low 8 bits are
 * kept.
 */
public final class Acc_LcdFloatOverwrite_mode  extends SlotAccessor
{
  public final void setInt(Object o, int v)
    { ((LcdFloatOverwrite)o).mode = (byte)v; }
  /**
   * Reads are unsigned from 0 to 255: setInt(-2) stores byte -2, which reads back as 254.
   */
  public final int getInt(Object o)
    { return ((LcdFloatOverwrite)o).mode & 0x00ff; }
}
