/*
 * Reads and writes the byte feedback flag of a BooleanCommandFailure; a null argument throws
 * NullPointerException on the field access.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanCommandFailure_feedback extends SlotAccessor
{
 public final byte getBool(Object x) { return ((BooleanCommandFailure)x).feedback; }
 public final void setBool(Object x, byte v) { ((BooleanCommandFailure)x).feedback = v; }  
}
