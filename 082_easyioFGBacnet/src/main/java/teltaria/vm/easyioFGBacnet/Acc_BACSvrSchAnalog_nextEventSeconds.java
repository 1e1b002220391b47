/*
 * Gets and sets the long nextEventSeconds of a BACSvrSchAnalog; a wrong argument type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchAnalog_nextEventSeconds extends SlotAccessor
{
  public final long getLong(Object obj) { return ((BACSvrSchAnalog)obj).nextEventSeconds; }
  public final void setLong(Object obj, long x) { ((BACSvrSchAnalog)obj).nextEventSeconds = x; }
}
