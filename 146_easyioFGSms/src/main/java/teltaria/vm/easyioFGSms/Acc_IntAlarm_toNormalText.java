/*
 * Returns IntAlarm's toNormalText Buf object itself for slot reads, after casting the component.
 */
package teltaria.vm.easyioFGSms;

import teltaria.vm.SlotAccessor;

public final class Acc_IntAlarm_toNormalText extends SlotAccessor {

  public final Object getBuf(Object component)
  {
    return ((IntAlarm)component).toNormalText;
  }
}
