/*
 * Supplies a bootstrap hook whose bootstrap method does nothing.
 */
package teltaria.vm.easyioFWBacnetExt;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
