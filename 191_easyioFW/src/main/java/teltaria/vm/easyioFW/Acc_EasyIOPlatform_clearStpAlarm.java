package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for slot EasyIOPlatform.clearStpAlarm
 */
public final class Acc_EasyIOPlatform_clearStpAlarm
  extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

  public final void invokeVoid(Object obj)
  {
    ((EasyIOPlatform)obj).clearStpAlarm();
  }
}
