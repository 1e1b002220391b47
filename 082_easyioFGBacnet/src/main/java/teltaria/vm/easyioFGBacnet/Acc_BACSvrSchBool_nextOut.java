/*
 * Gets and sets the byte nextOut of a BACSvrSchBool through the bool-named accessor pair.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchBool_nextOut extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((BACSvrSchBool)obj).nextOut; }
  public final void setBool(Object obj, byte x) { ((BACSvrSchBool)obj).nextOut = x; }
}
