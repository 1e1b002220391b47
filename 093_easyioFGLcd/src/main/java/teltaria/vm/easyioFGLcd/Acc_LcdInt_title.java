/*
 * Slot accessor that returns a LcdInt component's title buffer by casting the component.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdInt_title
    extends SlotAccessor
{
  public final Object getBuf(Object component)
    { return ((LcdInt)component).title; }
}
