/*
 * Defines an empty static bootstrap hook; calling it does nothing.
 */
package teltaria.vm.easyioBacnet;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
