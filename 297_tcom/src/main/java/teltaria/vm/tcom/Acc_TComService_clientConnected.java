/*
 * Lets the VM read and write the int field clientConnected of any TComService passed as self, by
 * casting self; an object of another type throws ClassCastException.
 */
package teltaria.vm.tcom;

import teltaria.vm.SlotAccessor;

//////////////////////////////////////////////////////////////////////////
//  Accessors
//////////////////////////////////////////////////////////////////////////

public final class Acc_TComService_clientConnected extends SlotAccessor
{
  public final int getInt(Object self) { return ((TComService)self).clientConnected; }
  public final void setInt(Object self, int val) { ((TComService)self).clientConnected = val; }
}
