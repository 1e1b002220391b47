/*
 * Gets and sets the byte-coded boolean in of an LcdPriorityBool, passing the byte unchanged.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriorityBool_in
  extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((LcdPriorityBool)obj).in; }
  public final void setBool(Object obj, byte val) { ((LcdPriorityBool)obj).in = val; }
}
