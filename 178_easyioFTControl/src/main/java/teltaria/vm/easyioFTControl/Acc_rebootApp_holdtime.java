/*
 * Gets and sets rebootApp's int field holdtime, casting the untyped argument to rebootApp on every
 * call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for rebootApp.holdtime.
 */
public final class Acc_rebootApp_holdtime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((rebootApp)obj).holdtime;
  }

  public final void setInt(Object obj, int v)
  {
    ((rebootApp)obj).holdtime = v;
  }
}
