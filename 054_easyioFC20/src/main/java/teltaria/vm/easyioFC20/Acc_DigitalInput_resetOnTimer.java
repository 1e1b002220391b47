/*
 * Reads and writes the resetOnTimer byte of a DigitalInput through the accessor's bool get and set
 * pair.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_resetOnTimer extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).resetOnTimer; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).resetOnTimer = v; }

}
