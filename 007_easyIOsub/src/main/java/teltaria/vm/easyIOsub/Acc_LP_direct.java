/*
 * Gets and sets the direct byte of an LP through the boolean accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_direct extends SlotAccessor
{
  public final byte getBool(Object o) { return ((LP)o).direct; }
  public final void setBool(Object o, byte val) { ((LP)o).direct = val; }
}
