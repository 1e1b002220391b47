/*
 * The inherited setup runs first; the type id set after it is this kit's and stays.
 */
package teltaria.vm.easyioFSAdvance;

/**
 * This kit's Sequencer is easyioFWAdvance's Sequencer: the same slots and work, under this kit's type.
 */
public class Sequencer extends teltaria.vm.easyioFWAdvance.Sequencer
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeSequencer;
  }
}
