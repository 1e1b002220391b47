/*
 * Provides a static bootstrap method that performs no work when called.
 */
package teltaria.vm.easyioMathConversion;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }

}
