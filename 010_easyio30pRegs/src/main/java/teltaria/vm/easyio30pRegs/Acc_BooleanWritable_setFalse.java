/*
 * Forwards a void invocation to BooleanWritable.setFalse on the cast object.
 */
package teltaria.vm.easyio30pRegs;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanWritable_setFalse extends SlotAccessor
{
  public final void  invokeVoid(Object o)  { ((BooleanWritable)o).setFalse(); }
}
