/*
 * Bootstrap entry that runs Util's static initialisation through _sInit.
 */
package teltaria.vm.easyioFTSchedule;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    Util._sInit();
  }
}
