/*
 * Offers a static bootstrap entry point whose body does nothing.
 */
package teltaria.vm.easyioFGLicense;

public class JsvmBootstrap
{
  public static void bootstrap() {}
}
