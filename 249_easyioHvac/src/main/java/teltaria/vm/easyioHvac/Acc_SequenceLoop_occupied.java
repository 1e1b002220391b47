/*
 * Reads and writes the occupied flag of a SequenceLoop, which is stored and passed as a byte.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.occupied
*/
public final class Acc_SequenceLoop_occupied extends SlotAccessor
{
  public final byte getBool(Object o) { return ((SequenceLoop)o).occupied; }
  public final void setBool(Object o, byte v) { ((SequenceLoop)o).occupied = v; }
}
