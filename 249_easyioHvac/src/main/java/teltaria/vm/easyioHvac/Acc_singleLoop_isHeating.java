/*
 * Reads and writes the isHeating flag of a singleLoop, which is stored and passed as a byte.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.isHeating
*/
public final class Acc_singleLoop_isHeating extends SlotAccessor
{
  public final byte getBool(Object o) { return ((singleLoop)o).isHeating; }
  public final void setBool(Object o, byte v) { ((singleLoop)o).isHeating = v; }
}
