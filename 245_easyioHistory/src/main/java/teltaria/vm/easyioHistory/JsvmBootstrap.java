/*
 * Provides a static bootstrap entry point whose body performs no work.
 */
package teltaria.vm.easyioHistory;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
}
