/*
 * Forwards a float invocation to FloatWritable.set on the cast object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_FloatWritable_set extends SlotAccessor
{
  public final void  invokeFloat(Object o,float a0)  { ((FloatWritable)o).set(a0); }
}
