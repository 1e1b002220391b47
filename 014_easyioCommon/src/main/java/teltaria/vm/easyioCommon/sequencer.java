/*
 * _iInit runs the easyioHvac setup first, then sets typesequencer so this kit's type wins.
 */
package teltaria.vm.easyioCommon;

/**
 * This kit's sequencer is the sequencer of easyioHvac: the same slots and work, under this kit's type.
 */
public class sequencer extends teltaria.vm.easyioHvac.sequencer
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typesequencer;
  }
}
