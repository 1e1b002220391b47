/*
 * Gets and sets the connectionState field of a weatherYahoo object as a byte flag, so any caller
 * holding the accessor can overwrite the state.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_connectionState extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
    return ((weatherYahoo) obj).connectionState;
  }

  public final void setBool(Object obj, byte val)
  {
    ((weatherYahoo) obj).connectionState = val;
  }
}
