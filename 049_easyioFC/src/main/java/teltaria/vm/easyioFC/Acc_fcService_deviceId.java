/*
 * Slot accessor for deviceId that reads the short as unsigned and stores the low 16 bits.
 */
package teltaria.vm.easyioFC;

import teltaria.vm.SlotAccessor;

public final class Acc_fcService_deviceId
  extends SlotAccessor
{
  public final int getInt(Object o)
  {
    return ((fcService)o).deviceId & 0xFFFF;
  }
  
  public final void setInt(Object o, int deviceId)
  {
    ((fcService)o).deviceId = ((short)deviceId);
  }
}
