/*
 * Reads and writes the int tomorrowConditionCode field of a weatherYahoo object passed in as an
 * untyped self reference.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_tomorrowConditionCode extends SlotAccessor
{
  public final int getInt(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).tomorrowConditionCode;
  }

  public final void setInt(Object teltariaSelf, int val)
  {
    ((weatherYahoo)teltariaSelf).tomorrowConditionCode = val;
  }
}
