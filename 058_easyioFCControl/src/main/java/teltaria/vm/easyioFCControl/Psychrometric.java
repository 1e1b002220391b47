/*
 * _iInit runs easyioFCHVAC's setup and then replaces the type with this kit's typePsychrometric.
 */
package teltaria.vm.easyioFCControl;

/**
 * This kit's Psychrometric is easyioFCHVAC's Psychrometric: the same slots and work, under this kit's type.
 */
public class Psychrometric extends teltaria.vm.easyioFCHVAC.Psychrometric
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePsychrometric;
  }
}
