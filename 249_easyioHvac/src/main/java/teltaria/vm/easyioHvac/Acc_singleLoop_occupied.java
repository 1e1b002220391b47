/*
 * Reads and writes the occupied flag of a singleLoop, which is stored and passed as a byte.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.occupied
*/
public final class Acc_singleLoop_occupied extends SlotAccessor
{
  public final byte getBool(Object o) { return ((singleLoop)o).occupied; }
  public final void setBool(Object o, byte v) { ((singleLoop)o).occupied = v; }
}
