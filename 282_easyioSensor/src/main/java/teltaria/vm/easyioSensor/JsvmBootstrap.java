/*
 * Runs the static _sInit of PresetTempTable, TempTable and VoltCurrentTable, in that order.
 */
package teltaria.vm.easyioSensor;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    PresetTempTable._sInit();
    TempTable._sInit();
    VoltCurrentTable._sInit();
  }
}
