/*
 * Gets and sets the int field holdtime of a restrtApp, casting the untyped argument on every call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for restrtApp.holdtime.
 */
public final class Acc_restrtApp_holdtime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((restrtApp)obj).holdtime;
  }

  public final void setInt(Object obj, int v)
  {
    ((restrtApp)obj).holdtime = v;
  }
}
