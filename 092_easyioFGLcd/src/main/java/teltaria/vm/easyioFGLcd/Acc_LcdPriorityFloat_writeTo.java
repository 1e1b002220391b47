/*
 * Gets and sets the int field writeTo of an LcdPriorityFloat with no conversion.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityFloat_writeTo
  extends SlotAccessor
{
  public final int getInt(Object obj)  { return ((LcdPriorityFloat)obj).writeTo; }
  public final void setInt(Object obj, int val) { ((LcdPriorityFloat)obj).writeTo = val; }
}
