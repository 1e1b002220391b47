/*
 * Slot accessor that reads and writes a PressureSensor's float out field directly; an argument
 * that is not a PressureSensor fails the cast.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_PressureSensor_out
  extends SlotAccessor
{
  public final float getFloat(Object paramObject)
  {
    PressureSensor localPressureSensor = (PressureSensor)paramObject;
    return localPressureSensor.out;
  }

  public final void setFloat(Object paramObject, float paramFloat)
  {
    PressureSensor localPressureSensor = (PressureSensor)paramObject;
    localPressureSensor.out = paramFloat;
  }
}
