/*
 * Declares an empty static bootstrap method; calling it does nothing.
 */
package teltaria.vm.easyioFCControl;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
