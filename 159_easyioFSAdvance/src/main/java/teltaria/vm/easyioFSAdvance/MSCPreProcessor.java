/*
 * The inherited setup comes first, then the type id is overwritten, so this kit's id is the one
 * recorded.
 */
package teltaria.vm.easyioFSAdvance;

/**
 * This kit's MSCPreProcessor is easyioFWAdvance's MSCPreProcessor: the same slots and work, under this kit's type.
 */
public class MSCPreProcessor extends teltaria.vm.easyioFWAdvance.MSCPreProcessor
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeMSCPreProcessor;
  }
}
