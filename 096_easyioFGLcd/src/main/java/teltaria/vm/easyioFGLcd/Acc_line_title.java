package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Returns the title field of a line object through getBuf, with no setter defined in this
 * accessor.
 */
public final class Acc_line_title  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((line)o).title; }
}
