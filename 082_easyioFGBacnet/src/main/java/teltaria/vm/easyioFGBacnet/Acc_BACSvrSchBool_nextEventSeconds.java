/*
 * Gets and sets the long nextEventSeconds of a BACSvrSchBool; a null argument throws
 * NullPointerException.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchBool_nextEventSeconds extends SlotAccessor
{
  public final long getLong(Object obj) { return ((BACSvrSchBool)obj).nextEventSeconds; }
  public final void setLong(Object obj, long x) { ((BACSvrSchBool)obj).nextEventSeconds = x; }
}
