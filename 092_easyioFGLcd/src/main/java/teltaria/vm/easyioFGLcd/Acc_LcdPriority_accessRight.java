/*
 * Gets and sets the byte-coded boolean accessRight of an LcdPriority, passing the byte unchanged.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdPriority_accessRight
  extends SlotAccessor
{
  public final byte getBool(Object obj)    { return ((LcdPriority)obj).accessRight; }
  public final void setBool(Object obj, byte val) { ((LcdPriority)obj).accessRight = val; }
}
