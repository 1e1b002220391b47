/*
 * Reads and writes the int delayCmprTime of a BooleanCommandFailure; an argument of any other
 * class fails the cast with ClassCastException.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanCommandFailure_delayCmprTime extends SlotAccessor
{
 public final int getInt(Object x) { return ((BooleanCommandFailure)x).delayCmprTime; }
 public final void setInt(Object x, int v) { ((BooleanCommandFailure)x).delayCmprTime = v; }  
}
