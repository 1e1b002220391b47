/*
 * Gets and sets the byte field in of a rebootApp, casting the untyped argument each time.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for rebootApp.in.
 */
public final class Acc_rebootApp_in extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((rebootApp)obj).in;
  }

  public final void setBool(Object obj, byte v)
  {
    ((rebootApp)obj).in = v;
  }
}
