/*
 * Reads and writes the byte in flag of a PushButton after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PushButton_in extends SlotAccessor
{
 public final byte getBool(Object x) { return ((PushButton)x).in; }
 public final void setBool(Object x, byte v) { ((PushButton)x).in = v; }  
}
