/*
 * Maps an int slot onto the short precision field of an LcdFloatOneShot, so only the low 16 bits
 * are kept.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOneShot_precision  extends SlotAccessor
{
  public final void setInt(Object o, int v)
    { ((LcdFloatOneShot)o).precision = (short)v; }
  /**
   * The mask makes reads unsigned from 0 to 65535: setInt(-1) reads back as 65535, and
   * setInt(70000) as 4464.
   */
  public final int getInt(Object o)
    { return ((LcdFloatOneShot)o).precision & 0x0000ffff; }
}
