/*
 * Gets and sets the byte out flag of an NCmpr object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_NCmpr_out extends SlotAccessor
{
 public final byte getBool(Object x) { return ((NCmpr)x).out; }
 public final void setBool(Object x, byte v) { ((NCmpr)x).out = v; }  
}
