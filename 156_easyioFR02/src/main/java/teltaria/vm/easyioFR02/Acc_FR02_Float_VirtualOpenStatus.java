/*
 * Reads and writes the byte-held boolean VirtualOpenStatus of FR02_Float, in the same way as the
 * VirtualCloseStatus accessor.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_VirtualOpenStatus extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
     return ((FR02_Float)obj).VirtualOpenStatus;
  }

  public final void setBool(Object obj, byte v)
  {
      ((FR02_Float)obj).VirtualOpenStatus = v;
  }



}
