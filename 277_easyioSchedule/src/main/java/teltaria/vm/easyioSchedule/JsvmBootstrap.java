/*
 * Entry point for this package: calling bootstrap() runs Util._sInit and does nothing else.
 */
package teltaria.vm.easyioSchedule;

public class JsvmBootstrap
{

  public static void bootstrap()
  {
    Util._sInit(); 
  }

}
