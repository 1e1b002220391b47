/*
 * Exposes the int triggerPeriod field of a PushButton through getInt and setInt, casting the
 * argument first.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PushButton_triggerPeriod extends SlotAccessor
{
 public final int getInt(Object x) { return ((PushButton)x).triggerPeriod; }
 public final void setInt(Object x, int v) { ((PushButton)x).triggerPeriod = v; }  
}
