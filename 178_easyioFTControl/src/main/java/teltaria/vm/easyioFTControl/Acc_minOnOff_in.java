/*
 * Gets and sets the byte field in of a minOnOff, casting the untyped argument each time.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for minOnOff.in.
 */
public final class Acc_minOnOff_in extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((minOnOff)obj).in;
  }

  public final void setBool(Object obj, byte v)
  {
    ((minOnOff)obj).in = v;
  }
}
