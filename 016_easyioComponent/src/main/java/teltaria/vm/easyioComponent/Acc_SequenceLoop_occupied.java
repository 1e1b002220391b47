/*
 * Reads and writes the SequenceLoop occupied flag as a raw byte, copied unchanged both ways.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SequenceLoop_occupied extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((SequenceLoop)obj).occupied; }
  public final void setBool(Object obj, byte val) { ((SequenceLoop)obj).occupied = val; }
}
