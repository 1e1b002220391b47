package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Returns the title field of a page1 object through getBuf, with no setter defined in this
 * accessor.
 */
public final class Acc_page1_title  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((page1)o).title; }
}
