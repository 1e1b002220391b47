/*
 * Slot accessor that returns a LcdBoolOverwrite component's title buffer by casting the component.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOverwrite_title
    extends SlotAccessor
{
  public final Object getBuf(Object component)
    { return ((LcdBoolOverwrite)component).title; }
}
