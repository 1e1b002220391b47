/*
 * Reads and writes the saveInterval int of an EasyIOPlatform through the generic SlotAccessor
 * calls.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_saveInterval extends SlotAccessor
{
  @Override
  public final int getInt(Object obj)
  {
    // A non-EasyIOPlatform object fails the cast with ClassCastException.
    return ((EasyIOPlatform)obj).saveInterval;
  }

  @Override
  public final void setInt(Object obj, int val)
  {
    ((EasyIOPlatform)obj).saveInterval = val;
  }
}
