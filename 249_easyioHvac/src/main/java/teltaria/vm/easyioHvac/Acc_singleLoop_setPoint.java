/*
 * Gets and sets the float setPoint of a singleLoop; the object passed in must be a singleLoop.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

/**
* Accessor for singleLoop.setPoint
*/
public final class Acc_singleLoop_setPoint extends SlotAccessor
{
  public final float getFloat(Object o) { return ((singleLoop)o).setPoint; }
  public final void setFloat(Object o, float v) { ((singleLoop)o).setPoint = v; }
}
