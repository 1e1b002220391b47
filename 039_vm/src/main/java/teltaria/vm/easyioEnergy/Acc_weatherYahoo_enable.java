/*
 * Reads and writes the enable flag of a weatherYahoo object as a raw byte, storing any byte value
 * the caller passes.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_enable extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((weatherYahoo) obj).enable;
  }

  public final void setBool(Object obj, byte val)
  {
    ((weatherYahoo) obj).enable = val;
  }
}
