/*
 * Returns the trueText field of an LcdPriorityBool as an Object; only reading is defined.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityBool_trueText
extends SlotAccessor
{
  public final Object getBuf(Object obj)  { return ((LcdPriorityBool)obj).trueText; }
}
