/*
 * Gets and sets the dir byte of a Count through the boolean accessor pair, casting the target.
 */
package teltaria.vm.easyIOsub;

import teltaria.vm.SlotAccessor;

public final class Acc_Count_dir extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Count)o).dir; }
  public final void setBool(Object o, byte val) { ((Count)o).dir = val; }
}
