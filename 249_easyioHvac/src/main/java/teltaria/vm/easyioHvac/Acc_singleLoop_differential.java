/*
 * Reads and writes the float differential of a singleLoop; the object must be a singleLoop for the
 * cast to succeed.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.differential
*/
public final class Acc_singleLoop_differential extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).differential; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).differential = v; }
}
