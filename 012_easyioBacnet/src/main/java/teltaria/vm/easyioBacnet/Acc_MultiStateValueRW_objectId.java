/*
 * Reads and writes the objectId int of a MultiStateValueRW, after casting the untyped object
 * argument first.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValueRW_objectId extends SlotAccessor
{

public int getInt(Object obj) {return ((MultiStateValueRW)obj).objectId;}
public void setInt(Object obj, int val) {((MultiStateValueRW)obj).objectId = val;}

}
