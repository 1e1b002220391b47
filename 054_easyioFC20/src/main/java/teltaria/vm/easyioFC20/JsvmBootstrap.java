/*
 * Holds an empty static bootstrap method; calling it does nothing.
 */
package teltaria.vm.easyioFC20;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
