/*
 * Exposes the short field precision of an LcdFloatOvr2 as an int, read unsigned in 0–65535.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOvr2_precision
extends SlotAccessor
{
  public final int getInt(Object obj)    { return ((LcdFloatOvr2)obj).precision & 0xFFFF; }
  /**
   * Only the low sixteen bits are kept, so 70000 is stored and read back as 4464.
   */
  public final void setInt(Object obj, int val) { ((LcdFloatOvr2)obj).precision = (short)val; }
}
