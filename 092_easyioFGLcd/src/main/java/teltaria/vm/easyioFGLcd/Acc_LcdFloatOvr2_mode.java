/*
 * Exposes the byte field mode of an LcdFloatOvr2 as an int, read unsigned in 0–255.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOvr2_mode
extends SlotAccessor
{
  public final int getInt(Object obj)    { return ((LcdFloatOvr2)obj).mode & 0xFF; }
  /**
   * The cast keeps only the low eight bits, so 300 is stored as 44 and -1 reads back as 255.
   */
  public final void setInt(Object obj, int val) { ((LcdFloatOvr2)obj).mode = (byte)val; }
}
