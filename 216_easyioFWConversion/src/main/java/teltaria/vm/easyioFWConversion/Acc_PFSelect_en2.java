/*
 * Exposes the byte field en2 of a PFSelect through getBool and setBool, casting the untyped object
 * passed in on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_PFSelect_en2 extends SlotAccessor
{
  public final  byte getBool(Object teltariaObj)            { return ((PFSelect)teltariaObj).en2; }
  public final void  setBool(Object teltariaObj, byte v)    { ((PFSelect)teltariaObj).en2 = v; }
}
