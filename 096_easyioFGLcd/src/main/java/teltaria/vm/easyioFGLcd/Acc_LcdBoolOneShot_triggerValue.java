/*
 * Reads and writes the triggerValue flag of an LcdBoolOneShot, and the boolean is carried as a
 * byte both ways unchanged.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_LcdBoolOneShot_triggerValue  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((LcdBoolOneShot)o).triggerValue = v; }
  public final byte  getBool(Object o) { return ((LcdBoolOneShot)o).triggerValue; }
}
