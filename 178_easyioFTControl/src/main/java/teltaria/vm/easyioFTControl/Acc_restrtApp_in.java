/*
 * Gets and sets restrtApp's byte field in; a non-restrtApp argument throws ClassCastException at
 * the cast.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for restrtApp.in.
 */
public final class Acc_restrtApp_in extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((restrtApp)obj).in;
  }

  public final void setBool(Object obj, byte v)
  {
    ((restrtApp)obj).in = v;
  }
}
