/*
 * Slot accessor that returns a LcdBoolOneShot component's title buffer by casting the component.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOneShot_title
    extends SlotAccessor
{
  public final Object getBuf(Object component)
    { return ((LcdBoolOneShot)component).title; }
}
