/*
 * Provides a bootstrap entry point whose body does no work.
 */
package teltaria.vm.easyioFSWifi;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
