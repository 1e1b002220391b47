/*
 * Exposes the short field precision of an LcdPriorityFloat as an int, read unsigned in 0–65535.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityFloat_precision
extends SlotAccessor
{
  public final int getInt(Object obj)    { return ((LcdPriorityFloat)obj).precision & 0xFFFF; }
  /**
   * Only the low sixteen bits are kept, so -1 reads back as 65535.
   */
  public final void setInt(Object obj, int val) { ((LcdPriorityFloat)obj).precision = (short)val; }
}
