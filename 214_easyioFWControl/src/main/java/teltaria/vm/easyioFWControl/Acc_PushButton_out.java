/*
 * Reads and writes the byte out flag of a PushButton after casting the argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_PushButton_out extends SlotAccessor
{
 public final byte getBool(Object x) { return ((PushButton)x).out; }
 public final void setBool(Object x, byte v) { ((PushButton)x).out = v; }  
}
