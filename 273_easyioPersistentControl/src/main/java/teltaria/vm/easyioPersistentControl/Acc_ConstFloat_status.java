/*
 * Reads and writes a ConstFloat's status byte directly, with no conversion or range check, as a
 * boolean.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstFloat_status extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ConstFloat)o).status; }

  public final void setBool(Object o, byte v) { ((ConstFloat)o).status = v; } 

}
