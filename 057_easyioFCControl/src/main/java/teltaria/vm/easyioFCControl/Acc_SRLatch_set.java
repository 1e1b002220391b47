/*
 * Reads or writes the set byte of an SRLatch given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_SRLatch_set extends SlotAccessor
{
  public final byte getBool(Object o) { return ((SRLatch)o).set; }
  public final void setBool(Object o, byte val) { ((SRLatch)o).set = val; }


}
