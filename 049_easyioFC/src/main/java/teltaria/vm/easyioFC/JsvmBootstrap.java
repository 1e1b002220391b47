/*
 * Provides a bootstrap entry point whose body does nothing.
 */
package teltaria.vm.easyioFC;

public class JsvmBootstrap
{
  public static void bootstrap() {}
}
