/*
 * Gets and sets the int connectionTimeout field of a weatherYahoo object; any int is stored
 * unchanged, including zero or negative values.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_connectionTimeout extends SlotAccessor
{

  public final int getInt(Object obj)
  {
    return ((weatherYahoo) obj).connectionTimeout;
  }

  public final void setInt(Object obj, int val)
  {
    ((weatherYahoo) obj).connectionTimeout = val;
  }
}
