/*
 * Reads and writes PID's Enable flag, which is stored as a byte rather than a Java boolean.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_Enable extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PID)obj).Enable;
  }

  public final void setBool(Object obj, byte val)
  {
    ((PID)obj).Enable = val;
  }
}
