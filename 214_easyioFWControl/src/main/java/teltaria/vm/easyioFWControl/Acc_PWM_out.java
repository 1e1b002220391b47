/*
 * Gets and sets the byte out flag of a PWM object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_out extends SlotAccessor
{
 public final byte getBool(Object x) { return ((PWM)x).out; }
 public final void setBool(Object x, byte v) { ((PWM)x).out = v; }  
}
