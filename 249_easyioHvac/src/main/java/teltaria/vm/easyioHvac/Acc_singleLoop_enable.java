/*
 * Reads and writes the enable flag of a singleLoop, which is held as a byte rather than a boolean.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.enable
*/
public final class Acc_singleLoop_enable extends SlotAccessor
{
  public final byte getBool(Object o) { return ((singleLoop)o).enable; }
  public final void setBool(Object o, byte v) { ((singleLoop)o).enable = v; }
}
