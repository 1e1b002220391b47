/*
 * Slot accessor that reads and writes a SmtpService's toOffNormal byte by casting the object
 * passed in.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_SmtpService_toOffNormal
    extends SlotAccessor
{
  public final byte getBool(Object pThis) { return ((SmtpService)pThis).toOffNormal; }
  public final void setBool(Object pThis, byte val) { ((SmtpService)pThis).toOffNormal = val; }
}
