/*
 * Gets and sets the minOffOnStart byte of a DigitalOutput through the accessor's bool get and set
 * pair.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalOutput_minOffOnStart extends SlotAccessor
{
  public final byte getBool(Object obj)         { return ((DigitalOutput)obj).minOffOnStart; }
  public final void setBool(Object obj, byte v) { ((DigitalOutput)obj).minOffOnStart = v; }

}
