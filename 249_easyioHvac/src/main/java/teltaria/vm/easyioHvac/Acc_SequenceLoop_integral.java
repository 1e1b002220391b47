/*
 * Gets and sets the float integral of a SequenceLoop, casting the object passed in on every
 * access.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.integral
*/
public final class Acc_SequenceLoop_integral extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).integral; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).integral = v; }
}
