/*
 * Provides a static bootstrap hook whose body is empty.
 */
package teltaria.vm.easyioFR02;

public class JsvmBootstrap
{

  public static void bootstrap()
  {
  }
}
