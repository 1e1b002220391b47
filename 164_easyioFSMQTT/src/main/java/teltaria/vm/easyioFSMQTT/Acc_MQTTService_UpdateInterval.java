/*
 * Reads and writes the long UpdateInterval field of an MQTTService, casting the untyped object it
 * is given first.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_MQTTService_UpdateInterval extends SlotAccessor
{
  public Acc_MQTTService_UpdateInterval() {}
  public final long getLong(Object self) { return ((MQTTService)self).UpdateInterval; }
  public final void setLong(Object self, long v) { ((MQTTService)self).UpdateInterval = v; }
}
