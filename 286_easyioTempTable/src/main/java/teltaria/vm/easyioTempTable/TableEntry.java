package teltaria.vm.easyioTempTable;

/**
* One temperature/resistance pair of a channel's table.
*/
public class TableEntry
{

  /**
   * Zero-based row index; TemperatureTable passes the slot number minus one.
   */
  public int entry;
  public float temp;
  public float res;

  public void _iInit()
  {
  }
}
