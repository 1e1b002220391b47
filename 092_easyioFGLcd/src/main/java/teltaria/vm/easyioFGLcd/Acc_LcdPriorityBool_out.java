/*
 * Gets and sets the byte-coded boolean out of an LcdPriorityBool, passing the byte unchanged.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityBool_out
  extends SlotAccessor
{
  public final byte getBool(Object obj)  { return ((LcdPriorityBool)obj).out; }
  public final void setBool(Object obj, byte val) { ((LcdPriorityBool)obj).out = val; }
}
