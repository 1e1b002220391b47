/*
 * Keeps every slot and behavior of easyioLimKit's IntDecoder and registers it under this kit's
 * type id.
 */
package teltaria.vm.easyioFWConversion;

/**
 * This kit's IntDecoder is the one of easyioLimKit: the same slots and work, under this kit's type.
 */
public class IntDecoder extends teltaria.vm.easyioLimKit.IntDecoder
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeIntDecoder;
  }
}
