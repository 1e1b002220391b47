/*
 * Reads and writes the int conditionCode field of a weatherYahoo object, with no check on the
 * values set.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_conditionCode extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((weatherYahoo) obj).conditionCode;
  }

  public final void setInt(Object obj, int val)
  {
    ((weatherYahoo) obj).conditionCode = val;
  }
}
