/*
 * Slot accessor that returns a LcdBool component's title buffer by casting the component.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBool_title
    extends SlotAccessor
{
  public final Object getBuf(Object component)
    { return ((LcdBool)component).title; }
}
