/*
 * Reads or writes the rampType byte of a Ramp given as an Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

public final class Acc_Ramp_rampType extends SlotAccessor
{
  public final byte getBool(Object o) { return ((Ramp)o).rampType; }
  public final void setBool(Object o, byte val) { ((Ramp)o).rampType = val; }


}
