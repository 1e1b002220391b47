/*
 * Provides a static bootstrap hook whose body is empty, so calling it has no effect.
 */
package teltaria.vm.driver;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
