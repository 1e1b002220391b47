/*
 * Maps FwBasicNetwork's byte retryCount to an unsigned int: setting 300 stores the low eight bits
 * and reads back 44.
 */
package teltaria.vm.easyioFWDriver;

import teltaria.vm.SlotAccessor;

public final class Acc_FwBasicNetwork_retryCount extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((FwBasicNetwork)o).retryCount & 0xff;
  }

  public final void setInt(Object o, int x)
  {
    ((FwBasicNetwork)o).retryCount = (byte)x;
  }
}
