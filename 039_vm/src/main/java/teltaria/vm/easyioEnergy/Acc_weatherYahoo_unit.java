/*
 * Reads and writes the unit flag of a weatherYahoo object, held as a byte rather than a boolean.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_unit extends SlotAccessor
{
  public final byte getBool(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).unit;
  }

  public final void setBool(Object teltariaSelf, byte val)
  {
    ((weatherYahoo)teltariaSelf).unit = val;
  }
}
