/*
 * Reads and writes PID's DirectActing flag, which is stored as a byte rather than a Java boolean.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_DirectActing extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PID)obj).DirectActing;
  }

  public final void setBool(Object obj, byte val)
  {
    ((PID)obj).DirectActing = val;
  }
}
