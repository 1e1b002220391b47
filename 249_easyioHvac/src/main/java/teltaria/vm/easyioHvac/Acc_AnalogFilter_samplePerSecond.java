/*
 * Reads and writes the int samplePerSecond of an AnalogFilter; a zero written here will make the
 * filter's interval division throw.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for AnalogFilter.samplePerSecond
*/
public final class Acc_AnalogFilter_samplePerSecond extends SlotAccessor
{
  public final int    getInt(Object o)    { return ((AnalogFilter)o).samplePerSecond; }
  public final void   setInt(Object o, int v)    { ((AnalogFilter)o).samplePerSecond = v; }
}
