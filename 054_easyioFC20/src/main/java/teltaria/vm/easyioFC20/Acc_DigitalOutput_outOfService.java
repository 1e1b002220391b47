/*
 * Reads and writes the outOfService byte of a DigitalOutput through the accessor's bool get and
 * set pair.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_outOfService extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalOutput)obj).outOfService; }
  public final void setBool(Object obj, byte v) { ((DigitalOutput)obj).outOfService = v; }

}
