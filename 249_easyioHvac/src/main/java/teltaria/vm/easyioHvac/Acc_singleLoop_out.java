/*
 * Gets and sets the float out of a singleLoop; passing any other type fails the cast.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.out
*/
public final class Acc_singleLoop_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).out; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).out = v; }
}
