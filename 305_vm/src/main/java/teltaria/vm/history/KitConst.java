/*
 * Static handles for the history kit, holding only its HisFile type, set up through
 * VmUtil.initReflect.
 */
package teltaria.vm.history;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Type;

//
// KitConst of the history kit
//
public class KitConst
{
  public static Kit kit;
  public static Type typeHisFile;

  static
  {
    VmUtil.initReflect(KitConst.class);
  }
}
