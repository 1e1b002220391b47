/*
 * Gets and sets SaveApp's int field saveFrequency, casting the untyped argument to SaveApp on
 * every call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for SaveApp.saveFrequency.
 */
public final class Acc_SaveApp_saveFrequency extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((SaveApp)obj).saveFrequency;
  }

  public final void setInt(Object obj, int v)
  {
    ((SaveApp)obj).saveFrequency = v;
  }
}
