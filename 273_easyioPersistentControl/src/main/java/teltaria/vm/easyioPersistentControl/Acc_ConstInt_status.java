/*
 * Reads and writes a ConstInt's status byte directly, with no conversion or range check.
 */
package teltaria.vm.easyioPersistentControl;

import teltaria.vm.SlotAccessor;

public final class Acc_ConstInt_status extends SlotAccessor
{
  public final byte getBool(Object o) { return ((ConstInt)o).status; }

  public final void setBool(Object o, byte v) { ((ConstInt)o).status = v; } 

}
