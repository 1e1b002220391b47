/*
 * Gets and sets the byte field in of a PushButton, casting the untyped argument on each call.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PushButton.in.
 */
public final class Acc_PushButton_in extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PushButton)obj).in;
  }

  public final void setBool(Object obj, byte v)
  {
    ((PushButton)obj).in = v;
  }
}
