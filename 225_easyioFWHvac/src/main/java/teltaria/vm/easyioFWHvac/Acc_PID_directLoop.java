/*
 * Returns or overwrites the directLoop byte of a PID object, with no conversion.
 */
package teltaria.vm.easyioFWHvac;

import teltaria.vm.SlotAccessor;

// Acc_PID_directLoop
public final class Acc_PID_directLoop
  extends SlotAccessor
{

  public final byte getBool(Object o)
  {
    return ((PID)o).directLoop;
  }

  public final void setBool(Object o, byte v)
  {
    ((PID)o).directLoop = v;
  }

}
