/*
 * _iInit runs the easyioHvac singleLoop setup, then sets type to KitConst.typesingleLoop.
 */
package teltaria.vm.easyioFTHvac;

/**
 * This kit's singleLoop is the singleLoop of easyioHvac: the same slots and work, under this kit's type.
 */
public class singleLoop extends teltaria.vm.easyioHvac.singleLoop
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesingleLoop;
  }
}
