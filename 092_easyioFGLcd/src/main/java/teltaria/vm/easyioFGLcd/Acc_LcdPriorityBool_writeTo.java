/*
 * Gets and sets the int field writeTo of an LcdPriorityBool with no conversion.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityBool_writeTo
  extends SlotAccessor
{
  public final int getInt(Object obj)  { return ((LcdPriorityBool)obj).writeTo; }
  public final void setInt(Object obj, int val) { ((LcdPriorityBool)obj).writeTo = val; }
}
