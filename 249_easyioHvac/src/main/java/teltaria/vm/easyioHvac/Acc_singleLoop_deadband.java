/*
 * Gets and sets the float deadband of a singleLoop by casting the object passed in on each call.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.deadband
*/
public final class Acc_singleLoop_deadband extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).deadband; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).deadband = v; }
}
