/*
 * The parent's setup runs before the type id is written, so this kit's type id is what remains
 * afterwards.
 */
package teltaria.vm.easyioFSAdvance;

/**
 * This kit's PIDPreProcessor is easyioFWAdvance's PIDPreProcessor: the same slots and work, under this kit's type.
 */
public class PIDPreProcessor extends teltaria.vm.easyioFWAdvance.PIDPreProcessor
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typePIDPreProcessor;
  }
}
