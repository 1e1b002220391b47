/*
 * Reads and writes the enable flag of a SequenceLoop, which is held as a byte rather than a
 * boolean.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.enable
*/
public final class Acc_SequenceLoop_enable extends SlotAccessor
{
  public final byte getBool(Object o) { return ((SequenceLoop)o).enable; }
  public final void setBool(Object o, byte v) { ((SequenceLoop)o).enable = v; }
}
