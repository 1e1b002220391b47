/*
 * Gets and sets the float deadband field of a FloatExt by casting the untyped target object.
 */
package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatExt_deadband
  extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatExt)obj).deadband;
  }

  public final void setFloat(Object obj, float value)
  {
    ((FloatExt)obj).deadband = value;
  }
}
