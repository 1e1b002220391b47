/*
 * Passes the byte alarm of a DigitalInputAlarm through unchanged in both directions, so any byte
 * value, not only 0 or 1, is kept.
 */
package teltaria.vm.easyio30p;

import teltaria.vm.SlotAccessor;

public final class Acc_DigitalInputAlarm_alarm extends SlotAccessor
{
  public final byte getBool(Object obj) { return ((DigitalInputAlarm)obj).alarm; }
  public final void  setBool(Object obj, byte x) { ((DigitalInputAlarm)obj).alarm = x; }
}
