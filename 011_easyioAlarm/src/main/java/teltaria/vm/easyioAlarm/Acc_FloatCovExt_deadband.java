/*
 * Gets and sets the float deadband field of a FloatCovExt by casting the untyped target object.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCovExt_deadband
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCovExt)obj).deadband;
  }

  public final void setFloat(Object obj, float value)
  {
    ((FloatCovExt)obj).deadband = value;
  }
}
