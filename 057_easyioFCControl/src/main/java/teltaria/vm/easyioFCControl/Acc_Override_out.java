/*
 * Reads and writes the out byte of an Override passed as a plain Object, casting on every access.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

/**
  * Accessor for "easyioFCControl::Override::out"
  */
public final class Acc_Override_out extends SlotAccessor
{
  public final byte   getBool  (Object a)  { return ((Override)a).out; }
  public final void   setBool  (Object a, byte v)  { ((Override)a).out = v; }
}
