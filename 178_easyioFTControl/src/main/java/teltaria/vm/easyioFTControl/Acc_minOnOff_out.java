/*
 * Gets and sets minOnOff's byte field out, casting the untyped argument to minOnOff each time.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for minOnOff.out.
 */
public final class Acc_minOnOff_out extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((minOnOff)obj).out;
  }

  public final void setBool(Object obj, byte v)
  {
    ((minOnOff)obj).out = v;
  }
}
