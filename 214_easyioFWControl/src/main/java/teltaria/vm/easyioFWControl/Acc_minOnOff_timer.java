/*
 * Gets and sets the int timer field of a minOnOff object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_minOnOff_timer extends SlotAccessor
{
 public final int getInt(Object x) { return ((minOnOff)x).timer; }
 public final void setInt(Object x, int v) { ((minOnOff)x).timer = v; }  
}
