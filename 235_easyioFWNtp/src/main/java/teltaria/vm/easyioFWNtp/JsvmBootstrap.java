/*
 * Bootstrap entry point whose body is empty; calling it does nothing further.
 */
package teltaria.vm.easyioFWNtp;

public class JsvmBootstrap
{
  public static void bootstrap() {}
}
