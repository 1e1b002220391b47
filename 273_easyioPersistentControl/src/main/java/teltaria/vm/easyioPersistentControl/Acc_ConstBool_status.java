/*
 * Reads and writes a ConstBool's status byte directly, with no conversion or range check.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstBool_status extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ConstBool)o).status; }

  public final void setBool(Object o, byte v) { ((ConstBool)o).status = v; } 

}
