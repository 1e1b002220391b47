/*
 * Bootstrap entry point whose single step runs schUtil._sInit.
 */
package teltaria.vm.easyioFSAdvSchedule;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    schUtil._sInit();
  }
}
