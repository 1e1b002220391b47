/*
 * _iInit keeps easyioFCHVAC's setup and only swaps in this kit's typeLSeq afterwards.
 */
package teltaria.vm.easyioFCControl;

/**
 * This kit's LSeq is easyioFCHVAC's LSeq: the same slots and work, under this kit's type.
 */
public class LSeq extends teltaria.vm.easyioFCHVAC.LSeq
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeLSeq;
  }
}
