/*
 * Slot accessor that returns a LcdFloatOneShot component's title buffer by casting the component.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdFloatOneShot_title
    extends SlotAccessor
{
  public final Object getBuf(Object component)
    { return ((LcdFloatOneShot)component).title; }
}
