/*
 * Gives slot reflection get and set access to EasyIOPlatform.stpAlarmCount by casting the passed
 * object and reading or writing its int field directly.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for slot EasyIOPlatform.stpAlarmCount
 */
public final class Acc_EasyIOPlatform_stpAlarmCount
  extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

  public final int getInt(Object obj)
  {
    return ((EasyIOPlatform)obj).stpAlarmCount;
  }

  public final void setInt(Object obj, int v)
  {
    ((EasyIOPlatform)obj).stpAlarmCount = v;
  }
}
