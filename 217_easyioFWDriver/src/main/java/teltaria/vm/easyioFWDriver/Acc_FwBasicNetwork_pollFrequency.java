/*
 * Gets and sets the long pollFrequency of an object cast to FwBasicNetwork, passing the value
 * through without conversion or range checks.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwBasicNetwork_pollFrequency extends SlotAccessor
{
  public final long getLong(Object o)
  {
    return ((FwBasicNetwork)o).pollFrequency;
  }

  public final void setLong(Object o, long x)
  {
    ((FwBasicNetwork)o).pollFrequency = x;
  }
}
