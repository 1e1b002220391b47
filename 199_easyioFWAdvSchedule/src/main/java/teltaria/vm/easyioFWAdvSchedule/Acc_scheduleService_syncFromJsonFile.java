/*
 * Lets generic slot invocation call scheduleService.syncFromJsonFile with a Buf argument.
 */
package teltaria.vm.easyioFWAdvSchedule;

import teltaria.vm.SlotAccessor;
import teltaria.vm.sys.Buf;

/**
 * scheduleService.syncFromJsonFile(Buf) slot accessor.
 */
public final class Acc_scheduleService_syncFromJsonFile
  extends SlotAccessor
{
  /**
   * fileBuf arrives as Object and is cast to Buf, so a non-Buf argument throws ClassCastException
   * before the call.
   */
  public final void invokeBuf(Object inst, Object fileBuf)
  {
    ((scheduleService)inst).syncFromJsonFile((Buf)fileBuf);
  }
}
