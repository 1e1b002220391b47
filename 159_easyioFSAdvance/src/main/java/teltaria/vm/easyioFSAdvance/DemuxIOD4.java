/*
 * The inherited setup runs before the type id assignment, so this kit's id is the one kept.
 */
package teltaria.vm.easyioFSAdvance;

/**
 * This kit's DemuxIOD4 is easyioFWAdvance's DemuxIOD4: the same slots and work, under this kit's type.
 */
public class DemuxIOD4 extends teltaria.vm.easyioFWAdvance.DemuxIOD4
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeDemuxIOD4;
  }
}
