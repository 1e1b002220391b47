/*
 * Reads and writes the objectId int of an AnalogValueRW, after casting the untyped object
 * argument.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValueRW_objectId extends SlotAccessor
{

public int getInt(Object obj) {return ((AnalogValueRW)obj).objectId;}
public void setInt(Object obj, int val) {((AnalogValueRW)obj).objectId = val;}

}
