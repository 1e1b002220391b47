/*
 * Reads and writes the float setpoint of an NCmpr after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_NCmpr_setpoint extends SlotAccessor
{
 public final float getFloat(Object x) { return ((NCmpr)x).setpoint; }
 public final void setFloat(Object x, float v) { ((NCmpr)x).setpoint = v; }  
}
