/*
 * Temp table component that marks itself for auto-delete once loaded if the duplicate check
 * returns nonzero.
 */
package teltaria.vm.easyioFCTempTable;

public class TempTable extends SingleInstanceComponent
{
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeTempTable;
  }

  public void loaded()
  {
    if (this.Check(this) != 0)
    {
      this.bAutoDelete = 1;
    }
  }
}
