/*
 * Returns the SunMoon field of a weatherYahoo object directly; this accessor only reads it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_SunMoon extends SlotAccessor {

  public final Object getBuf(Object obj)
  {
    return ((weatherYahoo) obj).SunMoon;
  }
}
