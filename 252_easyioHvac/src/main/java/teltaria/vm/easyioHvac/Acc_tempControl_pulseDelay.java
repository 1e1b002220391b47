/*
 * Gets and sets the int pulseDelay field of a tempControl passed as an untyped object, so
 * SlotAccessor callers need not know its class.
 */
package teltaria.vm.easyioHvac;

import teltaria.vm.SlotAccessor;

public final class Acc_tempControl_pulseDelay
  extends SlotAccessor
{

//////////////////////////////////////////////////////////////////////////
// Int Access
//////////////////////////////////////////////////////////////////////////

  public final int getInt(Object obj) { return ((tempControl)obj).pulseDelay; }

  public final void setInt(Object obj, int val) { ((tempControl)obj).pulseDelay = val; }

}
