/*
 * Gets and sets the debug flag of a weatherYahoo object, which is held as a byte and passed
 * through unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_debug extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((weatherYahoo) obj).debug;
  }

  public final void setBool(Object obj, byte val)
  {
    ((weatherYahoo) obj).debug = val;
  }
}
