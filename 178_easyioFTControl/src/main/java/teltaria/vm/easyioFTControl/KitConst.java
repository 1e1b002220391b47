package teltaria.vm.easyioFTControl;

import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Reflection constants of the easyioFTControl kit. No folder holds this kit's KitConst; its block
 * tickTockF uses the names that easyioFWControl's KitConst gives the same block.
 */
public class KitConst
{
  public static Kit kit;

  public static Type typetickTockF;

  public static Slot slottickTockF_out;
  public static Slot slottickTockF_period;
  public static Slot slottickTockF_in;

  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static { initReflect(); }
}
