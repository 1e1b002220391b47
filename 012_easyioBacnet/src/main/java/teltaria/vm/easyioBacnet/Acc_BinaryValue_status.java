/*
 * Reads and writes BinaryValue.status as a raw byte through the accessor's boolean methods.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BinaryValue_status extends SlotAccessor
{

public byte getBool(Object obj) { return ((BinaryValue)obj).status; }
public void setBool(Object obj, byte val) { ((BinaryValue)obj).status = val; }

}
