/*
 * Holds a static bootstrap entry point whose body does nothing.
 */
package teltaria.vm.easyioFWHvac;

public class JsvmBootstrap
{

  public static void bootstrap()
  {


  }

}
