/*
 * Reads or writes the canRetrig byte of a OneShot given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_OneShot_canRetrig extends SlotAccessor
{
  public final byte getBool(Object o) { return ((OneShot)o).canRetrig; }
  public final void setBool(Object o, byte val) { ((OneShot)o).canRetrig = val; }


}
