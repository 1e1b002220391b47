/*
 * Inherits all of easyioLimKit's DLatch and replaces only the type id, after the parent's init.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's DLatch is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class DLatch extends teltaria.vm.easyioLimKit.DLatch
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeDLatch;
  }
}
