/*
 * Returns the trueText field of an LcdBool through getBuf, with no setter defined in this
 * accessor.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBool_trueText  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((LcdBool)o).trueText; }
}
