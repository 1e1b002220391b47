/*
 * Reads and writes the objectId int of a BinaryValue, after casting the untyped object argument.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BinaryValue_objectId extends SlotAccessor
{

public int getInt(Object obj) {return ((BinaryValue)obj).objectId;}
public void setInt(Object obj, int val) {((BinaryValue)obj).objectId = val;}

}
