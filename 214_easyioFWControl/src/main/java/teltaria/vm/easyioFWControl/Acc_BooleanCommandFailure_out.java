/*
 * Gets and sets the byte out flag of a BooleanCommandFailure by casting the argument and touching
 * the field directly.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanCommandFailure_out extends SlotAccessor
{
 public final byte getBool(Object x) { return ((BooleanCommandFailure)x).out; }
 public final void setBool(Object x, byte v) { ((BooleanCommandFailure)x).out = v; }  
   
}
