/*
 * Runs the static _sInit of TempTable first, then that of VoltCurrentTable.
 */
package teltaria.vm.easyioSensor;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    TempTable._sInit();
    VoltCurrentTable._sInit();
  }
}
