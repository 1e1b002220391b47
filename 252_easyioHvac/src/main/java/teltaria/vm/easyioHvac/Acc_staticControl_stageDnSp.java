/*
 * Gets and sets the float stageDnSp field of a staticControl passed as an untyped object, so
 * SlotAccessor callers need not know its class.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_staticControl_stageDnSp
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Float Access
//////////////////////////////////////////////////////////////////////////

  public final float getFloat(Object obj) { return ((staticControl)obj).stageDnSp; }

  public final void setFloat(Object obj, float val) { ((staticControl)obj).stageDnSp = val; }

}
