package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

/**
 * Returns the trueText field of an LcdSchedule through getBuf, with no setter defined in this
 * accessor.
 */
public final class Acc_LcdSchedule_trueText  extends SlotAccessor
{
  public final Object getBuf(Object o)
    { return ((LcdSchedule)o).trueText; }
}
