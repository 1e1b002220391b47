/*
 * Slot accessor that gives get and set access to the cv float of a covFloat block through a cast.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_covFloat_cv
  extends SlotAccessor
{
public final float getFloat(Object block) { return ((covFloat)block).cv; }

public final void setFloat(Object block, float v) { ((covFloat)block).cv = v; }
}
