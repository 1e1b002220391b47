/*
 * Gets and sets the enable byte of an LP through the boolean accessor pair.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_LP_enable extends SlotAccessor
{
  public final byte getBool(Object o) { return ((LP)o).enable; }
  public final void setBool(Object o, byte val) { ((LP)o).enable = val; }
}
