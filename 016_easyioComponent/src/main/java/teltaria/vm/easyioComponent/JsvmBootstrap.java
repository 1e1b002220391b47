/*
 * Startup hook whose only step runs RTC's static initializer.
 */
package teltaria.vm.easyioComponent;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
    RTC._sInit();
  }
}
