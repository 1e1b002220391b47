/*
 * Reads or writes the int decimalPlaces of a Round given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Round_decimalPlaces extends SlotAccessor
{
  public final int getInt(Object o) { return ((Round)o).decimalPlaces; }
  public final void setInt(Object o, int val) { ((Round)o).decimalPlaces = val; }


}
