/*
 * Reads and writes the float throttlingRange of a singleLoop by casting the given object, with no
 * range check.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.throttlingRange
*/
public final class Acc_singleLoop_throttlingRange extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).throttlingRange; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).throttlingRange = v; }
}
