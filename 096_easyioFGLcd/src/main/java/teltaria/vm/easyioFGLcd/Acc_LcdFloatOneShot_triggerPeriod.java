package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the int triggerPeriod of an LcdFloatOneShot unchanged, and a target of any
 * other type throws ClassCastException.
 */
public final class Acc_LcdFloatOneShot_triggerPeriod  extends SlotAccessor
{
  public final void     setInt(Object o, int v) { ((LcdFloatOneShot)o).triggerPeriod = v; }
  public final int  getInt(Object o) { return ((LcdFloatOneShot)o).triggerPeriod; }
}
