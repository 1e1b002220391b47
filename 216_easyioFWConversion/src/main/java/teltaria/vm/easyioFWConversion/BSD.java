/*
 * Takes easyioLimKit's BSD as it is; after the parent's init, the type becomes this kit's.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's BSD is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class BSD extends teltaria.vm.easyioLimKit.BSD
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeBSD;
  }
}
