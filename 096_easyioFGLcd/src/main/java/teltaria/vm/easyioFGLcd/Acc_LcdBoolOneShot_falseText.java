/*
 * Returns the falseText field of an LcdBoolOneShot through getBuf, with no setter defined in this
 * accessor.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOneShot_falseText  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((LcdBoolOneShot)o).falseText; }
}
