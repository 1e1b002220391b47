/*
 * Reads and writes the float processValue of a singleLoop by casting the given object on each
 * call.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.processValue
*/
public final class Acc_singleLoop_processValue extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).processValue; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).processValue = v; }
}
