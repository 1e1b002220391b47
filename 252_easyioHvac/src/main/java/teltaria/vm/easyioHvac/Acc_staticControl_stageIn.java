/*
 * Gets and sets the float stageIn field of a staticControl passed as an untyped object, so
 * SlotAccessor callers need not know its class.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_staticControl_stageIn
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Float Access
//////////////////////////////////////////////////////////////////////////

  public final float getFloat(Object obj) { return ((staticControl)obj).stageIn; }

  public final void setFloat(Object obj, float val) { ((staticControl)obj).stageIn = val; }

}
