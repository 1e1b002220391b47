package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the float overwriteOnValue of an LcdFloatOverwrite unchanged, and a target of
 * any other type throws ClassCastException.
 */
public final class Acc_LcdFloatOverwrite_overwriteOnValue  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloatOverwrite)o).overwriteOnValue = v; }
  public final float  getFloat(Object o) { return ((LcdFloatOverwrite)o).overwriteOnValue; }
}
