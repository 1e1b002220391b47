package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Returns the unit field of an LcdFloat through getBuf, with no setter defined in this accessor.
 */
public final class Acc_LcdFloat_unit  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((LcdFloat)o).unit; }
}
