/*
 * Byte-valued bool getter and setter for PVDC.SystemEnable, casting the object to PVDC.
 */
package teltaria.vm.easyioFSAdvance;

import teltaria.vm.SlotAccessor;

public final class Acc_PVDC_SystemEnable extends SlotAccessor
{
  public final byte getBool(Object o)  { return ((PVDC)o).SystemEnable; }
  public final void setBool(Object o, byte v)  { ((PVDC)o).SystemEnable = v; }
}
