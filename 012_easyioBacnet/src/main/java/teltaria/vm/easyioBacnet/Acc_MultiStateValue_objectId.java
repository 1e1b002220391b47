/*
 * Reads and writes the objectId int of a MultiStateValue, after casting the untyped object
 * argument.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValue_objectId extends SlotAccessor
{

public int getInt(Object obj) {return ((MultiStateValue)obj).objectId;}
public void setInt(Object obj, int val) {((MultiStateValue)obj).objectId = val;}

}
