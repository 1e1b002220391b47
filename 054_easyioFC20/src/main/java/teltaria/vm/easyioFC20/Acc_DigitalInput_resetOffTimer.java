/*
 * Reads and writes the resetOffTimer byte of a DigitalInput through the accessor's bool get and
 * set pair.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInput_resetOffTimer extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalInput)obj).resetOffTimer; }
  public final void setBool(Object obj, byte v) { ((DigitalInput)obj).resetOffTimer = v; }

}
