/*
 * Gets and sets the float unoccupiedHysterisis of a singleLoop, casting the passed object each
 * time and failing if it is another type.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.unoccupiedHysterisis
*/
public final class Acc_singleLoop_unoccupiedHysterisis extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).unoccupiedHysterisis; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).unoccupiedHysterisis = v; }
}
