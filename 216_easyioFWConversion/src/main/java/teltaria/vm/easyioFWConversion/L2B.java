/*
 * Inherits easyioLimKit's L2B whole and overwrites the type id after the parent's init runs.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's L2B is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class L2B extends teltaria.vm.easyioLimKit.L2B
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeL2B;
  }
}
