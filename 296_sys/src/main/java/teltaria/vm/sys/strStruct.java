/*
 * A single StrRef field, which _iInit sets to a new empty one-byte string.
 */
package teltaria.vm.sys;

import teltaria.vm.StrRef;

/** A holder of one string. */
public class strStruct
{
  public StrRef str;

  public void _iInit() { str = StrRef.make(0); }
}
