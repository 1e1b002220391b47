/*
 * Gives a bootstrap hook whose body is empty, so calling it does nothing.
 */
package teltaria.vm.easyioFTHvac;

public class JsvmBootstrap
{
  public static void bootstrap()
  {
  }
  
}
