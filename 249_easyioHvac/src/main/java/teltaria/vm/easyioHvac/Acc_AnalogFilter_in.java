/*
 * Reads and writes the float field in of an AnalogFilter; an object of another class fails the
 * cast.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for AnalogFilter.in
*/
public final class Acc_AnalogFilter_in extends SlotAccessor
{
  public final float getFloat(Object o) { return ((AnalogFilter)o).in; }
  public final void setFloat(Object o, float v) { ((AnalogFilter)o).in = v; }
}
