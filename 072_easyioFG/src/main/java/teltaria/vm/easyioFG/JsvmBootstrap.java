/*
 * Provides an empty static bootstrap entry point.
 */
package teltaria.vm.easyioFG;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
