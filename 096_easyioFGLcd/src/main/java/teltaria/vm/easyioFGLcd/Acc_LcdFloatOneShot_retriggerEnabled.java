package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Reads and writes the retriggerEnabled flag of an LcdFloatOneShot, and the boolean is passed as a
 * byte in both directions unchanged.
 */
public final class Acc_LcdFloatOneShot_retriggerEnabled  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdFloatOneShot)o).retriggerEnabled = v; }
  public final byte  getBool(Object o) { return ((LcdFloatOneShot)o).retriggerEnabled; }
}
