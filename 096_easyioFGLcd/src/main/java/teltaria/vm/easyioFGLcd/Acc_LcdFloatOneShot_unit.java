package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Returns the unit field of an LcdFloatOneShot through getBuf, with no setter defined in this
 * accessor.
 */
public final class Acc_LcdFloatOneShot_unit  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((LcdFloatOneShot)o).unit; }
}
