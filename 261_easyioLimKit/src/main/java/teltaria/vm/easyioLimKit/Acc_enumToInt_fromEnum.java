/*
 * Gets and sets enumToInt.fromEnum by casting the argument, so any object that is not an enumToInt
 * throws ClassCastException.
 */
package teltaria.vm.easyioLimKit;

import teltaria.vm.SlotAccessor;

public final class Acc_enumToInt_fromEnum extends SlotAccessor
{ 
  public final int getInt(Object x) { return ((enumToInt)x).fromEnum; }
  public final void setInt(Object x, int v) { ((enumToInt)x).fromEnum = v; } 
}
