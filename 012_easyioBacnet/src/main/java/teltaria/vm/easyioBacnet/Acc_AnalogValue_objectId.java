/*
 * Reads and writes the objectId int of an AnalogValue, after casting the untyped object argument.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValue_objectId extends SlotAccessor
{

public int getInt(Object obj) {return ((AnalogValue)obj).objectId;}
public void setInt(Object obj, int val) {((AnalogValue)obj).objectId = val;}

}
