package teltaria.vm.sys;

import teltaria.vm.StrRef;

/** Native Buf helpers. */
public class Buf_n
{
  /** The bytes of buf seen as a string; the StrRef shares them. */
  public static StrRef toStr(Buf buf, Object ctx) { return buf.toStr(); }
}
