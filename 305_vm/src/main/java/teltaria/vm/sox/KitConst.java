/*
 * Static handles for the sox kit: the SoxService type and its port slot, set up through
 * VmUtil.initReflect.
 */
package teltaria.vm.sox;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

//
// KitConst of the sox kit
//
public class KitConst
{
  public static Kit kit;
  public static Type typeSoxService;
  public static Slot slotSoxService_port;

  static
  {
    VmUtil.initReflect(KitConst.class);
  }
}
