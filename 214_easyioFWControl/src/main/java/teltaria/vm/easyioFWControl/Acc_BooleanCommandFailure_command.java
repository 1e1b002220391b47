/*
 * Gives getBool and setBool access to a BooleanCommandFailure's command byte, casting the plain
 * Object argument to that class first.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanCommandFailure_command extends SlotAccessor
{
 public final byte getBool(Object x) { return ((BooleanCommandFailure)x).command; }
 public final void setBool(Object x, byte v) { ((BooleanCommandFailure)x).command = v; }  
}
