/*
 * Slot accessor that gets and sets the connected flag of fcService as a byte, with no conversion.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_connected
  extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((fcService)o).connected;
  }
  
  public final void setBool(Object o, byte connected)
  {
    ((fcService)o).connected = connected;
  }
}
