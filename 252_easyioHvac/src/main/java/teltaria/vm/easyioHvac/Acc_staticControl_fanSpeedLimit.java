/*
 * Gets and sets the float fanSpeedLimit field of a staticControl passed as an untyped object, so
 * SlotAccessor callers need not know its concrete class.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_staticControl_fanSpeedLimit
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Float Access
//////////////////////////////////////////////////////////////////////////

  public final float getFloat(Object obj) { return ((staticControl)obj).fanSpeedLimit; }

  public final void setFloat(Object obj, float val) { ((staticControl)obj).fanSpeedLimit = val; }

}
