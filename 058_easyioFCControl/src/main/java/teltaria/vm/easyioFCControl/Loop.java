/*
 * _iInit keeps easyioFCHVAC's Loop setup and then sets this kit's typeLoop.
 */
package teltaria.vm.easyioFCControl;

/**
 * This kit's Loop is easyioFCHVAC's Loop: the same slots and work, under this kit's type.
 */
public class Loop extends teltaria.vm.easyioFCHVAC.Loop
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLoop;
  }
}
