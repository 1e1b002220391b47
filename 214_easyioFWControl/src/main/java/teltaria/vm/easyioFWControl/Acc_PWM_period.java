/*
 * Gets and sets the int period field of a PWM.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_period extends SlotAccessor
{
 public final int getInt(Object x) { return ((PWM)x).period; }
 public final void setInt(Object x, int v) { ((PWM)x).period = v; }  
}
