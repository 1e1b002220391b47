package teltaria.vm.easyioTempTable;

public class JsvmBootstrap
{
  /**
   * Sets up TemperatureTable's shared slot-name buffer and table entry before any table runs.
   */
  public static void bootstrap()
  {
    TemperatureTable._sInit();
  }
}
