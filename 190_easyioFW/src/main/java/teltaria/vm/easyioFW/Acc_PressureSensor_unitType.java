/*
 * Slot accessor for PressureSensor.unitType that exposes the stored byte as an int.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PressureSensor_unitType
  extends SlotAccessor
{
  public final int getInt(Object paramObject)
  {
    PressureSensor localPressureSensor = (PressureSensor)paramObject;
    // Masking with 0xFF maps the signed byte to 0..255, so a stored -1 reads as 255.
    return localPressureSensor.unitType & 0xFF;
  }

  public final void setInt(Object paramObject, int paramInt)
  {
    PressureSensor localPressureSensor = (PressureSensor)paramObject;
    // The cast keeps only the low 8 bits, so 300 is stored as 44.
    localPressureSensor.unitType = ((byte)paramInt);
  }
}
