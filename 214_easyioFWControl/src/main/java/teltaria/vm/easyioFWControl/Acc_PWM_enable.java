/*
 * Gets and sets the byte enable flag of a PWM object.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_enable extends SlotAccessor
{
 public final byte getBool(Object x) { return ((PWM)x).enable; }
 public final void setBool(Object x, byte v) { ((PWM)x).enable = v; }  
}
