/*
 * Gets and sets the byte field lastIn of a restrtApp directly, leaving its in field untouched.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for restrtApp.lastIn.
 */
public final class Acc_restrtApp_lastIn extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((restrtApp)obj).lastIn;
  }

  public final void setBool(Object obj, byte v)
  {
    ((restrtApp)obj).lastIn = v;
  }
}
