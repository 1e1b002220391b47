/*
 * Slot accessor that gives get and set access to the cv float of an intervalFloat block through a
 * cast.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_intervalFloat_cv
  extends SlotAccessor
{
public final float getFloat(Object block) { return ((intervalFloat)block).cv; }

public final void setFloat(Object block, float v) { ((intervalFloat)block).cv = v; }
}
