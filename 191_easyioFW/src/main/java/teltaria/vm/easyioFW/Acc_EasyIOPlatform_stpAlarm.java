/*
 * Gives slot reflection get and set access to EasyIOPlatform.stpAlarm by casting the passed object
 * and reading or writing its byte field directly.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for slot EasyIOPlatform.stpAlarm
 */
public final class Acc_EasyIOPlatform_stpAlarm
  extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

  public final byte getBool(Object obj)
  {
    return ((EasyIOPlatform)obj).stpAlarm;
  }

  public final void setBool(Object obj, byte v)
  {
    ((EasyIOPlatform)obj).stpAlarm = v;
  }
}
