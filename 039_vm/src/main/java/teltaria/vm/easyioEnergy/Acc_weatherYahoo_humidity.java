/*
 * Reads and writes the float humidity field of a weatherYahoo object; any other self type fails
 * the cast.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_humidity extends SlotAccessor
{
  public final float getFloat(Object teltariaSelf)
  {
    return ((weatherYahoo)teltariaSelf).humidity;
  }

  public final void setFloat(Object teltariaSelf, float val)
  {
    ((weatherYahoo)teltariaSelf).humidity = val;
  }
}
