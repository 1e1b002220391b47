/*
 * Reads and writes a ConstBool's out byte directly, with no conversion or range check.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstBool_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ConstBool)o).out; }

  public final void setBool(Object o, byte v) { ((ConstBool)o).out = v; } 

}
