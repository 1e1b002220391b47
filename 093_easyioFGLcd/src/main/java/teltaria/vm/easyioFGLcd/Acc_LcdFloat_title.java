/*
 * Slot accessor that returns a LcdFloat component's title buffer by casting the component.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloat_title
    extends SlotAccessor
{
  public final Object getBuf(Object component)
    { return ((LcdFloat)component).title; }
}
