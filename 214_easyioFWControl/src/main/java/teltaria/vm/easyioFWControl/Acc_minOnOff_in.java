/*
 * Gets and sets the byte in flag of a minOnOff object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_minOnOff_in extends SlotAccessor
{
 public final byte getBool(Object x) { return ((minOnOff)x).in; }
 public final void setBool(Object x, byte v) { ((minOnOff)x).in = v; }  
}
