/*
 * Gets and sets the byte out flag of a minOnOff object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_minOnOff_out extends SlotAccessor
{
 public final byte getBool(Object x) { return ((minOnOff)x).out; }
 public final void setBool(Object x, byte v) { ((minOnOff)x).out = v; }  
}
