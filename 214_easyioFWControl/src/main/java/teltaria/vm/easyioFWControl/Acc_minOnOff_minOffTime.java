/*
 * Reads and writes the int minOffTime of a minOnOff after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_minOnOff_minOffTime extends SlotAccessor
{
 public final int getInt(Object x) { return ((minOnOff)x).minOffTime; }
 public final void setInt(Object x, int v) { ((minOnOff)x).minOffTime = v; }  
}
