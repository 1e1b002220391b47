/*
 * Declares a static bootstrap method whose body is empty, so calling it has no effect.
 */
package teltaria.vm.easyioFWPriority;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
