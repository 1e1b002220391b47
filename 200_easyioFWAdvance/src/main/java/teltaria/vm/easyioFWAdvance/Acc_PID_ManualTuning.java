/*
 * Reads and writes PID's ManualTuning flag, which is stored as a byte rather than a Java boolean.
 */
package teltaria.vm.easyioFWAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PID_ManualTuning extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PID)obj).ManualTuning;
  }

  public final void setBool(Object obj, byte val)
  {
    ((PID)obj).ManualTuning = val;
  }
}
