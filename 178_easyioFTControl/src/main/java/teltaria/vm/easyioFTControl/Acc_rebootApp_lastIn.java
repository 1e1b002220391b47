/*
 * Gets and sets rebootApp's byte field lastIn directly; writing it does not touch the in field.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for rebootApp.lastIn.
 */
public final class Acc_rebootApp_lastIn extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((rebootApp)obj).lastIn;
  }

  public final void setBool(Object obj, byte v)
  {
    ((rebootApp)obj).lastIn = v;
  }
}
