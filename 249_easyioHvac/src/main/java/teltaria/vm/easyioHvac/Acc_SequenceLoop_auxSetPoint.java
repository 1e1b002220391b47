/*
 * Gets and sets the float auxSetPoint of a SequenceLoop after casting the object it is given.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.auxSetPoint
*/
public final class Acc_SequenceLoop_auxSetPoint extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).auxSetPoint; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).auxSetPoint = v; }
}
