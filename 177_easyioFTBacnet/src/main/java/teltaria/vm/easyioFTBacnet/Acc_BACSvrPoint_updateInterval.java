/*
 * Reads and writes the int field updateInterval of a BACSvrPoint; the value is stored as given,
 * with no range check.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.SlotAccessor;

/**
 * Accessor class
 *
 */
public final class Acc_BACSvrPoint_updateInterval extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((BACSvrPoint) obj).updateInterval;
  }

  public final void setInt(Object obj, int val)
  {
    ((BACSvrPoint) obj).updateInterval = val;
  }
}
