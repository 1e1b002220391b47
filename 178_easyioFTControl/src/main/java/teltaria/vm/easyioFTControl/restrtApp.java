/*
 * _iInit runs the parent restrtApp's setup, then sets type to KitConst.typerestrtApp.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's restrtApp is easyioFWControl's restrtApp: the same slots and work, under this kit's type.
 */
public class restrtApp extends teltaria.vm.easyioFWControl.restrtApp
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typerestrtApp;
  }
}
