/*
 * Gets and sets the in float field directly on an object cast to NumLatch.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_NumLatch_in extends SlotAccessor
{
  public final float getFloat(Object co) 	   { return ((NumLatch)co).in; }
  public final void setFloat(Object co, float v)   { ((NumLatch)co).in = v; }
}
