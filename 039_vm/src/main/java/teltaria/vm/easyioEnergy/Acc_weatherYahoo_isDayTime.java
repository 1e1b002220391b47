/*
 * Reads and writes the isDayTime flag of a weatherYahoo object, held as a byte rather than a
 * boolean.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_isDayTime extends SlotAccessor
{
  public final byte getBool(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).isDayTime;
  }

  public final void setBool(Object teltariaSelf, byte val)
  {
    ((weatherYahoo)teltariaSelf).isDayTime = val;
  }
}
