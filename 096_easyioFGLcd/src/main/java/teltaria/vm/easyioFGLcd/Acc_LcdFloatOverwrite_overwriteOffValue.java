package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the float overwriteOffValue of an LcdFloatOverwrite unchanged, and a target of
 * any other type throws ClassCastException.
 */
public final class Acc_LcdFloatOverwrite_overwriteOffValue  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloatOverwrite)o).overwriteOffValue = v; }
  public final float  getFloat(Object o) { return ((LcdFloatOverwrite)o).overwriteOffValue; }
}
