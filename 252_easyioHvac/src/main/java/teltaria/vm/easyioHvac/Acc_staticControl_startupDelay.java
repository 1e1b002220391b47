/*
 * Gets and sets the int startupDelay field of a staticControl passed as an untyped object, so
 * SlotAccessor callers need not know its class.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_staticControl_startupDelay
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Int Access
//////////////////////////////////////////////////////////////////////////

  public final int getInt(Object obj) { return ((staticControl)obj).startupDelay; }

  public final void setInt(Object obj, int val) { ((staticControl)obj).startupDelay = val; }

}
