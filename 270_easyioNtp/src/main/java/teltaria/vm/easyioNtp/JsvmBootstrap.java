/*
 * Holds an empty static bootstrap method, so calling bootstrap has no effect.
 */
package teltaria.vm.easyioNtp;

public class JsvmBootstrap
{
  ////////////////////////////////////////////////////////////////
  // Main
  ////////////////////////////////////////////////////////////////

  public static void bootstrap()
  {
  }
}
