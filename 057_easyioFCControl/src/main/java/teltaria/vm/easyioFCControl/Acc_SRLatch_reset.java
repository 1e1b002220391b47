/*
 * Reads or writes the reset byte of an SRLatch given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_SRLatch_reset extends SlotAccessor
{
  public final byte getBool(Object o) { return ((SRLatch)o).reset; }
  public final void setBool(Object o, byte val) { ((SRLatch)o).reset = val; }


}
