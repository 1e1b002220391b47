/*
 * Slot accessor that returns a LcdFloatOverwrite component's title buffer by casting the
 * component.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOverwrite_title
    extends SlotAccessor
{
  public final Object getBuf(Object component)
    { return ((LcdFloatOverwrite)component).title; }
}
