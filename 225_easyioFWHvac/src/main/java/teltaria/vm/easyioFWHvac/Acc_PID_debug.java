/*
 * Reads and writes the debug byte of a PID object after casting the Object argument.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_debug
public final class Acc_PID_debug
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((PID)o).debug;
  }

  public final void setBool(Object o, byte v)
  {
    ((PID)o).debug = v;
  }

}
