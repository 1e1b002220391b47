/*
 * Reads and writes a Status component's isConnected byte flag, which MQTTService sets from each
 * broker's errno text.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.SlotAccessor;

public final class Acc_Status_isConnected extends SlotAccessor
{
  public Acc_Status_isConnected() {}
  public final byte getBool(Object self) { return ((Status)self).isConnected; }
  public final void setBool(Object self, byte v) { ((Status)self).isConnected = v; }
}
