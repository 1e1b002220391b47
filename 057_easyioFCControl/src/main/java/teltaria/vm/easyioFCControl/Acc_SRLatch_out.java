/*
 * Reads or writes the out byte of an SRLatch given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_SRLatch_out extends SlotAccessor
{
  public final byte getBool(Object o) { return ((SRLatch)o).out; }
  public final void setBool(Object o, byte val) { ((SRLatch)o).out = val; }


}
