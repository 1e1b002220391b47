/*
 * Gets and sets the byte out flag of a FloatCommandFailure through getBool and setBool.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatCommandFailure_out extends SlotAccessor
{
 public final byte getBool(Object x) { return ((FloatCommandFailure)x).out; }
 public final void setBool(Object x, byte v) { ((FloatCommandFailure)x).out = v; }  
   
}
