/*
 * Uses easyioLimKit's FLatch as is; _iInit then puts this kit's type id on it.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's FLatch is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class FLatch extends teltaria.vm.easyioLimKit.FLatch
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeFLatch;
  }
}
