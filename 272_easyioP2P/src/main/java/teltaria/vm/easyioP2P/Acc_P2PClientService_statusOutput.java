/*
 * Reads and writes the statusOutput byte of a P2PClientService that is passed as a plain Object,
 * casting it on every call.
 */
package teltaria.vm.easyioP2P;

import teltaria.vm.SlotAccessor;

public final class Acc_P2PClientService_statusOutput extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((P2PClientService)obj).statusOutput;
  }

  public final void setBool(Object obj, byte val)
  {
    ((P2PClientService)obj).statusOutput = val;
  }
}
