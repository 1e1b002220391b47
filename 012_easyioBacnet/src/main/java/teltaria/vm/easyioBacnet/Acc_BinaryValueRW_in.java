/*
 * Reads and writes BinaryValueRW.in as a raw byte through the accessor's boolean methods.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BinaryValueRW_in extends SlotAccessor
{

public byte getBool(Object obj) { return ((BinaryValueRW)obj).in; }
public void setBool(Object obj, byte val) { ((BinaryValueRW)obj).in = val; }

}
