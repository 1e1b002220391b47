package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for slot EasyIOPlatform.clearStpAlarmCount
 */
public final class Acc_EasyIOPlatform_clearStpAlarmCount
  extends SlotAccessor
{

////////////////////////////////////////////////////////////////
// Access
////////////////////////////////////////////////////////////////

  public final void invokeVoid(Object obj)
  {
    ((EasyIOPlatform)obj).clearStpAlarmCount();
  }
}
