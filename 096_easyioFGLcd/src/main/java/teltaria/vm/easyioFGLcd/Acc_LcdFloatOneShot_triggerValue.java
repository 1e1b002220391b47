package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the float triggerValue of an LcdFloatOneShot directly, after casting the target
 * object to that class.
 */
public final class Acc_LcdFloatOneShot_triggerValue  extends SlotAccessor
{
  public final void     setFloat(Object o, float v) { ((LcdFloatOneShot)o).triggerValue = v; }
  public final float  getFloat(Object o) { return ((LcdFloatOneShot)o).triggerValue; }
}
