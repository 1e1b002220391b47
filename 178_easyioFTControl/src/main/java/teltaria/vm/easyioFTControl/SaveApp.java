/*
 * _iInit runs SaveApp's parent setup, then sets type to this kit's KitConst.typeSaveApp.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's SaveApp is easyioFWControl's SaveApp: the same slots and work, under this kit's type.
 */
public class SaveApp extends teltaria.vm.easyioFWControl.SaveApp
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeSaveApp;
  }
}
