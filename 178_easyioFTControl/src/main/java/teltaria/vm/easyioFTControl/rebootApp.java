/*
 * The parent rebootApp's _iInit runs first, then type is set to KitConst.typerebootApp.
 */
package teltaria.vm.easyioFTControl;

/**
 * This kit's rebootApp is easyioFWControl's rebootApp: the same slots and work, under this kit's type.
 */
public class rebootApp extends teltaria.vm.easyioFWControl.rebootApp
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typerebootApp;
  }
}
