/*
 * Gets and sets the fallback flag of a PriorityBool, which is held as a byte rather than a Java
 * boolean.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.SlotAccessor;

public final class Acc_PriorityBool_fallback extends SlotAccessor
{
  public final byte getBool(Object obj)        { return ((PriorityBool) obj).fallback; }
  public final void setBool(Object obj, byte v){        ((PriorityBool) obj).fallback = v; }
}
