/*
 * Reads and writes the float dutyCycle of a PWM, storing any float without range checks.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PWM_dutyCycle extends SlotAccessor
{
 public final float getFloat(Object x) { return ((PWM)x).dutyCycle; }
 public final void setFloat(Object x, float v) { ((PWM)x).dutyCycle = v; }  
}
