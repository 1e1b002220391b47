/*
 * Gets and sets PushButton's byte field out; a non-PushButton argument throws ClassCastException
 * at the cast.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for PushButton.out.
 */
public final class Acc_PushButton_out extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((PushButton)obj).out;
  }

  public final void setBool(Object obj, byte v)
  {
    ((PushButton)obj).out = v;
  }
}
