/*
 * Reads and writes the float setPoint of a SequenceLoop; the object passed in must be a
 * SequenceLoop.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.setPoint
*/
public final class Acc_SequenceLoop_setPoint extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).setPoint; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).setPoint = v; }
}
