/*
 * Gets and sets the byte field in of a BoolAlarm passed as Object, casting it first; values pass
 * through unchanged.
 */
package teltaria.vm.easyioEmail;

import teltaria.vm.SlotAccessor;

public final class Acc_BoolAlarm_in extends SlotAccessor
{
  public Acc_BoolAlarm_in() {}
  
  public final byte getBool(Object obj) { return ((BoolAlarm)obj).in; }
  
  public final void setBool(Object obj, byte bool) {
    ((BoolAlarm)obj).in = bool;
  }
}
