/*
 * Bootstrap entry point for the kit; calling bootstrap() does no work.
 */
package teltaria.vm.easyioControl;

public class JsvmBootstrap
{
  public static void bootstrap() {}
}
