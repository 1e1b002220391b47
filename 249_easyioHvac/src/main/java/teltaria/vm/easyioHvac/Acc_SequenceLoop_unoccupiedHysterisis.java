/*
 * Reads and writes the float unoccupiedHysterisis of a SequenceLoop, casting the passed object
 * each time and failing if it is another type.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for SequenceLoop.unoccupiedHysterisis
*/
public final class Acc_SequenceLoop_unoccupiedHysterisis extends SlotAccessor
{
  public final float getFloat(Object o) { return ((SequenceLoop)o).unoccupiedHysterisis; }
  public final void setFloat(Object o, float v) { ((SequenceLoop)o).unoccupiedHysterisis = v; }
}
