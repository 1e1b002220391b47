/*
 * Static handles for the date-time kit: the DateTimeService type and its utcOffset, tz and
 * osUtcOffset slots, handed to VmUtil.initReflect when the class is first initialized.
 */
package teltaria.vm.datetime;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//
// KitConst of the datetime kit
//
public class KitConst
{
  public static Kit kit;
  public static Type typeDateTimeService;
  public static Slot slotDateTimeService_utcOffset;
  public static Slot slotDateTimeService_tz;
  public static Slot slotDateTimeService_osUtcOffset;

  static
  {
    VmUtil.initReflect(KitConst.class);
  }
}
