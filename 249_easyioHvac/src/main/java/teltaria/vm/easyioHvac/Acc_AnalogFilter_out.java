/*
 * Gets and sets the float out of an AnalogFilter by casting the given object, with no checks.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for AnalogFilter.out
*/
public final class Acc_AnalogFilter_out extends SlotAccessor
{
  public final float getFloat(Object o) { return ((AnalogFilter)o).out; }
  public final void setFloat(Object o, float v) { ((AnalogFilter)o).out = v; }
}
